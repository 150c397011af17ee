/*
 * Keeps the primary comparator's nonzero result and compares the items' model, cast as
 * ProductGroupResponse, only on a tie.
 */
package app.products

import ai.dorrorix.api.ProductGroupResponse

class ModelTieBreakComparator<T>(private val primary: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int = primary.compare(a, b).let {
        if (it != 0) it else compareValues(
            (a as ProductGroupResponse).model, (b as ProductGroupResponse).model
        )
    }
}
