/*
 * Handles a thumbnail tap by index. It first moves focus to the thumbnail field when a focus
 * requester is registered, then sends a thumbnail click action.
 */
package app.listing2

import app.sell.listing.ListingFormState
import app.sell.listing.ListingState
import jp.co.ixralia.fril.ui.listing.ListingAction

class ThumbnailSelectHandler(
    val state: ListingState,
    val onAction: (ListingAction) -> Unit,
) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        state.formState.getFocusRequester(ListingFormState.Focusable.Thumbnail)?.requestFocus()
        onAction(ListingAction.ThumbnailClickAction(selectedIndex))
    }
}
