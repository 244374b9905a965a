/*
 * Builds a speech-bubble icon with three text lines as an ImageVector, caching it in a file-level
 * variable on first read. The bubble is one path whose inner and outer outlines cancel under the
 * even-odd rule, leaving a 1.5-unit frame. The lines are three separate filled rectangles drawn
 * after it in the same dark grey.
 */
package app.icons

import app.ui.DefaultHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _commentIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val DefaultHolder.CommentIcon: ImageVector
    get() {
        val current = _commentIcon
        if (current != null) return current

        return ImageVector.Builder(
            name = "Comment",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The first subpath traces the frame's inner edge, square-cornered, with its tail tip
            // at (12, 19.6291); even-odd filling turns it into a hole in the outer subpath.
            path(
                fill = SolidColor(Color(0xff_21_21_21)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(20.25f, 17.2501f)
                verticalLineTo(3.7501f)
                horizontalLineTo(3.75f)
                verticalLineTo(17.2501f)
                horizontalLineTo(9.621f)
                lineTo(12.0f, 19.6291f)
                lineTo(14.3783f, 17.2501f)
                horizontalLineTo(20.25f)
                close()
                // Outer edge of the frame: its corners are quarter circles of radius 1.5, each one
                // cubic whose control points sit 0.828 from the corner ends, about 0.552 of the
                // radius; the tail tip is at (12, 21.7501).
                moveTo(20.25f, 2.2501f)
                curveTo(21.078f, 2.2501f, 21.75f, 2.9221f, 21.75f, 3.7501f)
                verticalLineTo(17.2501f)
                curveTo(21.75f, 18.0781f, 21.078f, 18.7501f, 20.25f, 18.7501f)
                horizontalLineTo(15.0f)
                lineTo(12.0f, 21.7501f)
                lineTo(9.0f, 18.7501f)
                horizontalLineTo(3.75f)
                curveTo(2.922f, 18.7501f, 2.25f, 18.0781f, 2.25f, 17.2501f)
                verticalLineTo(3.7501f)
                curveTo(2.25f, 2.9221f, 2.922f, 2.2501f, 3.75f, 2.2501f)
                horizontalLineTo(20.25f)
                close()
            }

            path(
                fill = SolidColor(Color(0xff_21_21_21)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Text lines are 1.5 units tall, at y 6.75–8.25, 9.75–11.25 and 12.75–14.25; the
                // first two run from x 6.75 to 17.25, and the last stops at x 12.
                moveTo(6.75f, 8.2501f)
                horizontalLineTo(17.25f)
                verticalLineTo(6.7501f)
                horizontalLineTo(6.75f)
                verticalLineTo(8.2501f)
                close()
            }

            path(
                fill = SolidColor(Color(0xff_21_21_21)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(6.75f, 11.2501f)
                horizontalLineTo(17.25f)
                verticalLineTo(9.7501f)
                horizontalLineTo(6.75f)
                verticalLineTo(11.2501f)
                close()
            }

            path(
                fill = SolidColor(Color(0xff_21_21_21)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(6.75f, 14.2501f)
                horizontalLineTo(12.0f)
                verticalLineTo(12.7501f)
                horizontalLineTo(6.75f)
                verticalLineTo(14.2501f)
                close()
            }
        }.build().also { _commentIcon = it }
    }
