package jp.co.ixralia.fril.ui.itemlist

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * Wraps CommentedItemListScreen in a surface coloured with the theme background.
 */
@Composable
fun CommentedItemListScaffold(activity: CommentedItemListActivity) {
    Surface(color = MaterialTheme.colors.background) {
        CommentedItemListScreen(activity)
    }
}
