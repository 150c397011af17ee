/*
 * Holds the comparison screen's top-bar pieces as composable lambdas in an object, so every read
 * returns the same lambda instance. The title shows the comparison string, and the compare action
 * shows an icon, a 2 dp gap and a label. The navigation slots show the up icon; only
 * backNavigation asks for the BACK type.
 */
package app.compare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Compare
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.comparison.UpIconType

internal object ComparisonSingletons {
    val title: @Composable () -> Unit = {
        Text(stringResource(R.string.comparison))
    }
    /**
     * The RowScope receiver means this lambda can only be called inside a Row, such as a button's
     * content. The icon has a null content description because the text beside it already labels
     * the action.
     */
    val compareAction: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Compare, contentDescription = null)
        Spacer(Modifier.width(2.dp))
        Text(stringResource(R.string.comparison_compare))
    }
    val closeNavigation: @Composable () -> Unit = {
        UpNavigationIcon()
    }
    val backNavigation: @Composable () -> Unit = {
        UpNavigationIcon(UpIconType.BACK)
    }
    val emptyScreenNavigation: @Composable () -> Unit = {
        UpNavigationIcon()
    }
    val emptyScreenAction: @Composable () -> Unit = {
        TopBarActions()
    }
}
