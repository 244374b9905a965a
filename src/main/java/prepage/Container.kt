package prepage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.R

/**
 * The listing pre-page in its plainest form: the first step of a new listing, where the seller
 * takes a photo or chooses photos for it, or closes the screen. Each choice goes to [handleNavEvent].
 */
@Composable
fun Container(handleNavEvent: (ListingPrePageTransitionEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = { handleNavEvent(ListingPrePageTransitionEvent.Dismiss) }) {
            Text(stringResource(R.string.close))
        }
        Text(stringResource(R.string.text_title_list_item))
        Button(onClick = { handleNavEvent(ListingPrePageTransitionEvent.Cancel) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.listing_pre_page_take_photo))
        }
        Button(onClick = { handleNavEvent(ListingPrePageTransitionEvent.Refresh) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.listing_pre_page_choose_photos))
        }
    }
}
