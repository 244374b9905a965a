/*
 * Labels the listing action button with the update string for EditItem sources and the confirm
 * string for every other item source.
 */
package app.listing2

import B0.Text
import androidx.compose.runtime.Composable
import app.sell.listing.ListingState
import l0.D0_2
import w1.stringResource

@Composable
fun D0_2.ListingButtonContent(state: ListingState) {
    val text = if (state.itemSource == ListingTitleType.EditItem) {
        stringResource(localizedResources.R.string.LISTING_ACTION_UPDATE)
    } else {
        stringResource(localizedResources.R.string.LISTING_ACTION_CONFIRM)
    }
    Text(text = text)
}
