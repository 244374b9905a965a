package jp.co.ixralia.fril.ui.itemlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.draft.DraftDialogScreen
import app.sell.DraftItemEventHandler

/**
 * Composable body for the draft list, handing a remembered click handler bound to the activity to
 * the draft list screen.
 */
@Composable
fun DraftItemScreen(activity: DraftItemActivity) {
    // Rebuilt only on a new activity, so the list does not recompose just because the lambda
    // changed.
    val clickHandler = remember(activity) { DraftItemEventHandler(activity) }
    DraftDialogScreen(clickHandler)
}
