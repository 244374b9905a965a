/*
 * Draws one item tag as a compact coloured chip: a row with an optional icon and a one-line label,
 * where the tag type supplies colours, border, icon and text. Padding, click handling, background
 * and border are chained in that order, and that order decides which area each one covers.
 */
package app.itemdetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * ShippingStatusContent: Displays a tag label with its optional icon; only the
 * NOW_AVAILABLE tag handles clicks.
 */
class ShippingStatusContent(
    private val status: ItemTag,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // End padding comes before background, so the 8dp gap lies outside the chip's fill and
        // border and separates it from the next chip.
        var shippingModifier: Modifier = Modifier
            .heightIn(min = 20.dp)
            .padding(end = 8.dp)
        val tag = status.tag

        if (tag == ItemTag.Type.NOW_AVAILABLE) {
            // Added after the padding, so the touch area is the chip itself and leaves out the
            // trailing gap.
            shippingModifier = shippingModifier.clickable { onClick() }
        }

        val backgroundModifier = shippingModifier.background(tag.backgroundColor, RectangleShape)
        // The border uses the same colour as the icon and text and follows the background's
        // rectangle.
        val rowModifier = if (tag.hasBorder) {
            backgroundModifier.border(1.dp, tag.contentColor, RectangleShape)
        } else {
            backgroundModifier
        }

        Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
            // Inner spacing is 8dp at each end, plus 3dp between icon and label only when the tag
            // has an icon.
            Spacer(Modifier.width(8.dp))
            val icon = tag.icon
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = tag.contentColor
                )
                Spacer(Modifier.width(3.dp))
            }
            Text(
                text = stringResource(tag.labelResId),
                maxLines = 1,
                style = MaterialTheme.typography.caption.copy(color = tag.contentColor)
            )
            Spacer(Modifier.width(8.dp))
        }
    }
}
