package jp.co.ixralia.fril.ui.itemlist

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * Wraps TransactionItemListScreen in a surface coloured with the theme background.
 */
@Composable
fun TransactionItemListScaffold(activity: TransactionItemListActivity) {
    Surface(color = MaterialTheme.colors.background) {
        TransactionItemListScreen(activity)
    }
}
