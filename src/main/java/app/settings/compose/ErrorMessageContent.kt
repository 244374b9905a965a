/*
 * Draws a full-width error banner with a profile-incomplete message on the left and a small help
 * icon on the right. Tapping the icon flips the Boolean state passed in by the caller, so the
 * caller decides what that toggle shows or hides.
 */
package app.settings.compose

import jp.co.ixralia.fril.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.help
import app.theme.ColorPalette
import app.ui.DefaultHolder

@Composable
fun ErrorMessageContent(errorState: MutableState<Boolean>) {
    // The background comes before the padding in the modifier chain, so the error colour also
    // fills the padded area and not just the content.
    Row(
        Modifier
            .fillMaxWidth()
            .background(
                color = ColorPalette.errorBackground,
                shape = RectangleShape
            )
            .padding(dimensionResource(id = R.dimen.MP05)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left over after the fixed 14dp icon.
        // wrapContentSize keeps the text start-aligned and vertically centred inside that space.
        Text(
            text = stringResource(id = R.string.error_profile_incomplete),
            modifier = Modifier
                .weight(1f)
                .wrapContentSize(Alignment.CenterStart),
            style = MaterialTheme.typography.caption
        )
        Icon(
            modifier = Modifier
                .size(14.dp)
                .clickable {
                    // This toggles the value rather than setting it, so each tap alternates
                    // between true and false and a second tap undoes the first.
                    errorState.value = !errorState.value
                },
            imageVector = DefaultHolder.help,
            contentDescription = null
        )
    }
}
