/*
 * Draws the order-setting action card, sized for the current window. Tablet-sized windows get 32
 * dp vertical padding, a large button and compact card content, and other windows get 18 dp
 * padding and a small button. Clicks are passed straight to onClick.
 */
package app.feed4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ButtonSize
import app.theme.currentWindowSize
import app.theme.isTabletSize
import app.ui.ActionCard
import jp.co.ixralia.fril.R

@Composable
fun OrderSettingButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val isTablet = isTabletSize(currentWindowSize())
    ActionCard(
        onClick = onClick,
        modifier = modifier.padding(vertical = if (isTablet) 32.dp else 18.dp),
        buttonSize = if (isTablet) ButtonSize.Large else ButtonSize.Small,
        content = {
            ActionCardContent(
                icon = R.drawable.ic_sort_high_to_low_24px,
                text = stringResource(R.string.order_setting),
                compact = isTablet
            )
        }
    )
}
