/*
 * Checks that the code's numeric resource id tables agree with the built R classes. Every field
 * whose name also exists in the matching R class must hold the same int, and more than 200 names
 * must match in total. A sample id from each table must also resolve through the application's
 * resources to the expected string, plural, drawable or font path.
 */
package ai.dorrorix

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core2.FontResources
import app.core2.StringResources
import app.navigation.DrawableRes
import app.navigation.LibraryStringRes
import app.navigation.StringRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The id tables that the code holds as numbers match the built resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {
    /**
     * Maps each public field's name to its int value. getInt(null) reads static fields and would
     * throw on an instance field.
     */
    private fun ids(table: Class<*>) =
        table.fields.associate { it.name to it.getInt(null) }

    @Test
    fun tablesMatchBuiltR() {
        val pairs = listOf(
            StringRes::class.java to R.string::class.java,
            StringResources::class.java to R.string::class.java,
            DrawableRes::class.java to R.drawable::class.java,
            LibraryStringRes::class.java to R.plurals::class.java,
            FontResources::class.java to R.font::class.java,
        )
        var matched = 0
        for ((table, r) in pairs) {
            val built = ids(r)
            for ((name, id) in ids(table)) {
                // Names absent from R are skipped rather than failed. The count below therefore
                // guards against tables that match almost nothing.
                built[name]?.let { assertEquals("$name in ${table.simpleName}", it, id); matched++ }
            }
        }
        assertTrue(matched > 200)
    }

    @Test
    fun tableIdsResolveToTheAppsResources() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Brand", context.getString(StringRes.form_brand))
        assertEquals("Retake", context.getString(StringResources.failure_retake))
        // With quantity 3, English picks the plural's other form, and the second 3 is formatted
        // into it.
        assertEquals("3 variants", context.resources.getQuantityString(LibraryStringRes.product_item_variants, 3, 3))
        assertTrue(context.resources.getDrawable(DrawableRes.ic_history, null).intrinsicWidth > 0)
        assertEquals("res/font/inter_bold.ttf", context.resources.getString(FontResources.inter_bold))
    }
}
