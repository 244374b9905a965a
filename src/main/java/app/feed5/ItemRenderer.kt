/*
 * Draws a single admin banner as a lazy list item with 4 dp of bottom padding. Its click handler
 * is built by ItemSelectAction from that banner and onItemSelected.
 */
package app.feed5

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listing.Banner.AdminBanner

class ItemRenderer(
    val item: AdminBanner,
    val onItemSelected: (AdminBanner) -> Unit,
) {
    @Composable
    fun LazyItemScope.ItemLambda() {
        TimelineBanner(banner = item, onClick = ItemSelectAction(item, onItemSelected), modifier = Modifier.padding(bottom = 4.dp))
    }
}
