/*
 * Holds ready-made composable lambdas for button content: three RowScope text labels, each read
 * from a string resource and drawn in SurfaceColor with the theme's button typography, plus a 24
 * dp tag icon. Callers pass them straight in as a button's content, as ShopInfoCardContent does
 * with secondTextButton.
 */
package profile

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.TagOutlineIcon

object ActionButtonComposables {
    val firstTextButton: @Composable RowScope.() -> Unit = {
        val text = stringResource(id = R.string.shop_info_card_show_description)
        Text(
            text = text,
            color = SurfaceColor,
            style = MaterialTheme.typography.run {
                // copy keeps every other attribute of the theme's button style and swaps only its
                // weight for DividerStyle.fontWeight; the other two labels repeat this override,
                // so a change here must be mirrored there.
                button.copy(fontWeight = DividerStyle.fontWeight)
            }
        )
    }

    val secondTextButton: @Composable RowScope.() -> Unit = {
        val text = stringResource(id = R.string.follow_start)
        Text(
            text = text,
            color = SurfaceColor,
            style = MaterialTheme.typography.run {
                button.copy(fontWeight = DividerStyle.fontWeight)
            }
        )
    }

    val iconButtonRow: @Composable () -> Unit = {
        Icon(
            TagOutlineIcon(),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }

    val thirdTextButton: @Composable RowScope.() -> Unit = {
        val text = stringResource(id = R.string.following)
        Text(
            text = text,
            color = SurfaceColor,
            style = MaterialTheme.typography.run {
                button.copy(fontWeight = DividerStyle.fontWeight)
            }
        )
    }
}
