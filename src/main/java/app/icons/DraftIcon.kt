/*
 * Builds a pencil-over-line icon as one even-odd ImageVector path and caches it in a file-level
 * variable on first read. Five closed subpaths combine, and outlines that sit inside another
 * outline become holes, so the pencil body renders as a frame rather than a solid shape.
 */
package app.icons

import app.ui.DefaultHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _draftIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val DefaultHolder.DraftIcon: ImageVector
    get() {
        val current = _draftIcon
        if (current != null) return current

        return ImageVector.Builder(
            name = "Draft",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xff_21_21_21)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Cap piece: a band 1.5 units wide, e.g. from (19.4787, 8.1333) to (18.4174,
                // 7.0728), bending around a rounded corner and kept apart from the body below.
                moveTo(20.5602f, 4.9278f)
                curveTo(21.1467f, 5.5142f, 21.1467f, 6.4653f, 20.5602f, 7.0518f)
                lineTo(19.4787f, 8.1333f)
                lineTo(18.4174f, 7.0728f)
                lineTo(19.4989f, 5.9913f)
                lineTo(16.5087f, 3.001f)
                lineTo(15.4272f, 4.0825f)
                lineTo(14.3667f, 3.022f)
                lineTo(15.4482f, 1.9405f)
                curveTo(16.0347f, 1.3533f, 16.9857f, 1.3533f, 17.5722f, 1.9405f)
                lineTo(20.5602f, 4.9278f)
                close()
                // The triangle near the tip and the quadrilateral after it both lie inside the
                // body outline that follows, so even-odd filling cuts them out of it.
                moveTo(5.7159f, 14.1943f)
                lineTo(8.3064f, 16.7841f)
                lineTo(4.9756f, 17.5243f)
                lineTo(5.7159f, 14.1943f)
                close()
                moveTo(9.5671f, 15.9239f)
                lineTo(6.5761f, 12.9329f)
                lineTo(13.3051f, 6.2039f)
                lineTo(16.2961f, 9.1941f)
                lineTo(9.5671f, 15.9239f)
                close()
                // Body outline, with its point at (3.0001, 19.4998).
                moveTo(18.4179f, 9.1941f)
                lineTo(17.3566f, 8.1336f)
                lineTo(13.3096f, 4.0851f)
                lineTo(13.3059f, 4.0828f)
                lineTo(4.4604f, 12.9276f)
                lineTo(3.0001f, 19.4998f)
                lineTo(9.5724f, 18.0396f)
                lineTo(18.4179f, 9.1941f)
                close()
                // Baseline rectangle, x 3–21 and y 21–22.5.
                moveTo(21.0f, 22.5001f)
                horizontalLineTo(3.0f)
                verticalLineTo(21.0001f)
                horizontalLineTo(21.0f)
                verticalLineTo(22.5001f)
                close()
            }
        }.build().also { _draftIcon = it }
    }
