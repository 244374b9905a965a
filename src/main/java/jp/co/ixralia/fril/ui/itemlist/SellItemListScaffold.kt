package jp.co.ixralia.fril.ui.itemlist

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * Wraps SellItemListScreen in a surface coloured with the theme background.
 */
@Composable
fun SellItemListScaffold(activity: SellItemListActivity) {
    Surface(color = MaterialTheme.colors.background) {
        SellItemListScreen(activity)
    }
}
