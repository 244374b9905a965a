/*
 * Builds a black X glyph on an 18-unit viewport, caches it in a private top-level variable on
 * first read and returns the cached vector afterwards.
 */
package app.icons

import app.ui.DefaultHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _closeIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val DefaultHolder.CloseIcon: ImageVector
    get() {
        val current = _closeIcon
        // Returns the vector a previous read already built.
        if (current != null) return current

        return ImageVector.Builder(
            name = "Close",
            defaultWidth = 18.0.dp,
            defaultHeight = 18.0.dp,
            viewportWidth = 18.0f,
            viewportHeight = 18.0f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero,
            ) {
                // Same twelve-corner X as the 16-unit close glyph, centred near (9, 9): arm ends
                // sit about 0.727 units off each corner, so each arm is about 1.03 units wide.
                moveTo(14.5f, 4.2269f)
                lineTo(13.774f, 3.4999f)
                lineTo(9.0f, 8.2739f)
                lineTo(4.227f, 3.4999f)
                lineTo(3.5f, 4.2269f)
                lineTo(8.274f, 8.9999f)
                lineTo(3.5f, 13.7739f)
                lineTo(4.227f, 14.4999f)
                lineTo(9.0f, 9.7269f)
                lineTo(13.774f, 14.4999f)
                lineTo(14.5f, 13.7739f)
                lineTo(9.727f, 8.9999f)
                lineTo(14.5f, 4.2269f)
                close()
            }
        }.build().also { _closeIcon = it }
    }
