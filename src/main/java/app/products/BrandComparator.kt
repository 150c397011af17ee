/*
 * Orders items by brand with compareValues, after casting each to ProductGroupResponse.
 */
package app.products

import ai.dorrorix.api.ProductGroupResponse

class BrandComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues(
            (a as ProductGroupResponse).brand, (b as ProductGroupResponse).brand
        )
    }
