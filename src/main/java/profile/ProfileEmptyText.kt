/*
 * Shows the no-listings string resource in the subtitle2 style as one child of a Row.
 */
package profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R

@Composable
fun RowScope.ProfileEmptyText() {
    val noListings = stringResource(R.string.listing_empty_state_no_listings)
    // weight(1f) gives the text the row width left over after unweighted siblings.
    Text(
        text = noListings,
        style = MaterialTheme.typography.subtitle2,
        modifier = Modifier.weight(1f),
    )
}
