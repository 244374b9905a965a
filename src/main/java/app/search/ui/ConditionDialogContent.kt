/*
 * Lays out the overwrite-confirmation dialog body as a bold title, the scrollable list of current
 * search conditions, and a right-aligned row of two text buttons.
 * SearchConditionDialogs.showOverwriteConfirm places it inside its Surface. In turn, this body
 * calls SearchConditionDialogs.showConditionDetails for the list, so the two files depend on each
 * other.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.Dimens

@Composable
internal fun ConditionDialogContent(
    details: ReadOnlySearchFilterMap,
    onDismiss: () -> Unit,
    onConfirmOverwrite: () -> Unit
) {
    Column(modifier = Modifier) {
        // paddingFromBaseline puts the title's first baseline 40dp below the top and leaves 24dp
        // under its last baseline, whatever the font size.
        Text(
            text = stringResource(2131953125),
            modifier = Modifier
                .fillMaxWidth()
                .paddingFromBaseline(top = 40.dp, bottom = 24.dp)
                .padding(horizontal = 24.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
        // weight(1f, fill = false) lets the list shrink so the title and buttons stay visible when
        // the dialog height is limited, without stretching a short list.
        SearchConditionDialogs.showConditionDetails(
            searchConditionDetails = details,
            modifier = Modifier.weight(1f, fill = false)
        )
        // spacedBy with Alignment.End packs the buttons against the right edge, 8dp apart, in
        // declaration order.
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val buttonModifier = Modifier.widthIn(min = Dimens.buttonMinWidth)
            // Left button, which runs onDismiss.
            TextButton(
                onClick = onDismiss,
                modifier = buttonModifier,
                content = TextButtonLambdas.confirmButtonContent
            )
            // Rightmost button, which runs onConfirmOverwrite.
            TextButton(
                onClick = onConfirmOverwrite,
                modifier = buttonModifier,
                content = TextButtonLambdas.dismissButtonContent
            )
        }
    }
}
