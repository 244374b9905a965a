/*
 * Lays out a widget as a top-aligned column. It holds a seller row built from the state's seller
 * data, a divider, a tappable row of two resource texts with a forward arrow, and a closing
 * divider. User input leaves only through onAction: the seller row gets the callback directly, and
 * a tap on the middle row sends OpenAction.
 */
package midalio.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.ArrowForwardIcon
import theme.IconTintColor
import theme.SubTextColor

/**
 * Renders a widget.
 */
@Composable
internal fun WidgetContent(
    state: WidgetState,
    onAction: (WidgetAction) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // midalioState is null until seller data is set, and it is passed on unchanged.
        SellerRow(defaultMessage = state.midalioState.value, onAction = onAction)
        Divider(Modifier.fillMaxWidth())

        // clickable comes before padding, so the whole row, including its 16 dp padding, responds
        // to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onAction(WidgetAction.OpenAction) })
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width left after the 16 dp icon. Long texts
            // then ellipsize instead of pushing the arrow off the row.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(2131953105),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Text(
                    text = stringResource(2131953106),
                    color = SubTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.body2,
                )
            }
            // A null contentDescription leaves the arrow without a spoken label for accessibility
            // services.
            Icon(
                imageVector = ArrowForwardIcon.getArrowForward(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = IconTintColor
            )
        }

        Divider(Modifier.fillMaxWidth())
    }
}
