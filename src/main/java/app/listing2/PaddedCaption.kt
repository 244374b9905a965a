/*
 * Shows a helper string resource as a caption, with horizontal padding of the list's base spacing
 * added to the caller's modifier.
 */
package app.listing2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ListDimens
import jp.co.ixralia.fril.R

@Composable
fun PaddedCaption(modifier: Modifier) {
    // The padding is appended to the passed modifier, so the caller's modifiers apply before it.
    Text(
        text = stringResource(R.string.item_listing_color_or_others_helper),
        modifier = modifier.padding(
            horizontal = ListDimens.baseSpacing
        ),
        style = MaterialTheme.typography.caption
    )
}
