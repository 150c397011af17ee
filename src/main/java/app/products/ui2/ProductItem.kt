/*
 * Draws one product group as a full-width clickable card: a kind-specific icon, a middle column of
 * text and a trailing arrow. Tapping anywhere on the card calls onClick, and neither icon has a
 * content description.
 */
package app.products.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.products.ProductGroupItem
import app.products.ProductKind
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.text.font.FontWeight

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ProductItem(item: ProductGroupItem, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp)) {
            // As an expression this when must be exhaustive, so a ProductKind added without a
            // branch here stops the build.
            val iconRes = when (item.kind) {
                ProductKind.Pants -> R.drawable.ic_type_pants
                ProductKind.TShirt -> R.drawable.ic_type_tshirt
            }
            // The icon is capped at 48dp but not enlarged, and its end padding keeps 16dp before
            // the text.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .sizeIn(maxWidth = 48.dp, maxHeight = 48.dp)
                    .align(Alignment.CenterVertically)
            )

            // Weight 1 gives the column all the width left beside the two icons, and its height
            // stays 112dp however many texts show.
            Column(Modifier.weight(1f).height(112.dp)) {
                // Blank or whitespace-only subtitles and descriptions are left out.
                if (item.subtitle.isNotBlank()) {
                    Text(item.subtitle)
                }
                // The title comes from the kind's string resource, not from the item's own text.
                Text(stringResource(item.kind.titleRes))
                if (item.description.isNotBlank()) {
                    Text(item.description)
                }
                val context = LocalContext.current
                // The quantity both picks the plural form and fills its number, so in English 1
                // uses the one form and 3 the other form.
                val label = context.resources.getQuantityString(
                    R.plurals.product_item_variants,
                    item.quantity,
                    item.quantity
                )
                Text(label, fontWeight = FontWeight.Bold)
            }
            Icon(
                Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}
