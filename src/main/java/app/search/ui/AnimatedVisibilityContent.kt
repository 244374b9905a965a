/*
 * Shows the item-string list inside a Surface with DefaultSpacing padding and 8dp elevation, as
 * AnimatedVisibility content. The scope argument goes unused, and both the provider and the click
 * callback pass straight to ItemListContent.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AnimatedVisibilityContent(
    private val itemsProvider: () -> List<String>,
    private val onItemClick: (Int, String) -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Surface(
            modifier = Modifier.padding(DefaultSpacing),
            elevation = 8.dp,
            content = ItemListContent(itemsProvider, onItemClick)
        )
    }
}
