/*
 * Builds an X-shaped close glyph as a single filled outline on a 16-unit viewport and caches the
 * ImageVector in a file-private variable after the first read.
 */
package app.icons

import app.ui.DefaultHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _closeButtonIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val DefaultHolder.CloseButtonIcon: ImageVector
    get() {
        val current = _closeButtonIcon
        if (current != null) return current

        return ImageVector.Builder(
            name = "Closebutton",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // The twelve-corner outline does not overlap itself, so NonZero fills the same area
            // EvenOdd would.
            path(
                fill = SolidColor(Color(0xff_75_75_75)),
                pathFillType = PathFillType.NonZero,
            ) {
                // Each arm ends 0.7265 units off the corner on both axes, giving arms about 1.03
                // units wide that meet at (8, 8), with inner corners at 8 ± 0.7265.
                moveTo(13.5f, 3.2265f)
                lineTo(12.7735f, 2.5f)
                lineTo(8.0f, 7.2735f)
                lineTo(3.2265f, 2.5f)
                lineTo(2.5f, 3.2265f)
                lineTo(7.2735f, 8.0f)
                lineTo(2.5f, 12.7735f)
                lineTo(3.2265f, 13.5f)
                lineTo(8.0f, 8.7265f)
                lineTo(12.7735f, 13.5f)
                lineTo(13.5f, 12.7735f)
                lineTo(8.7265f, 8.0f)
                lineTo(13.5f, 3.2265f)
                close()
            }
        }.build().also { _closeButtonIcon = it }
    }
