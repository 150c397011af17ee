/*
 * Draws the pants help drawable tinted with the theme's secondary colour and with no content
 * description. Its size and placement come entirely from the caller's modifier.
 */
package app.help

import ai.dorrorix.scanner.R
import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

@Composable
fun showPantsIcon(modifier: Modifier) {
    Image(painter = painterResource(id = R.drawable.ic_help_pants),
            contentDescription = null,
            modifier = modifier,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.secondary))
}
