/*
 * Declares TagOutlineIcon as the holder for a cached 25 by 25 vector, plus a DefaultHolder
 * extension property that fills it on the first read. The getter returns the cached value when it
 * is set. Otherwise it builds one EvenOdd path of five subpaths, stores it and returns it. The
 * number of subpaths covering a point decides whether that point is painted, which is what turns
 * the shapes into an outline with an inner ring.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

object TagOutlineIcon {
    var tagOutlineIcon: ImageVector? = null
}

val DefaultHolder.tagOutlineIcon: ImageVector
    get() {
        // A stored value skips the build; setting the field to null forces a rebuild on the next
        // read.
        if (TagOutlineIcon.tagOutlineIcon != null) {
            return TagOutlineIcon.tagOutlineIcon!!
        }
        TagOutlineIcon.tagOutlineIcon = ImageVector.Builder(
            name = "TagOutline",
            defaultWidth = 25.dp,
            defaultHeight = 25.dp,
            viewportWidth = 25.0f,
            viewportHeight = 25.0f
        ).apply {
            // strokeLineWidth and strokeLineMiter are 1.0, but with stroke null they draw nothing
            // and only the fill shows.
            path(
                fill = SolidColor(Color(0xFF212121)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This first subpath lies inside the second one, which starts at (20.678, 10.274).
                // It is covered twice and left empty, which leaves the second as an outline about
                // 1.5 units thick; for example, the second's left edge is at x 2.21973 against
                // 3.71973 here.
                moveTo(3.71973f, 3.40853f)
                verticalLineTo(11.2895f)
                lineTo(10.631f, 18.2008f)
                lineTo(18.557f, 10.274f)
                lineTo(11.6457f, 3.36353f)
                horizontalLineTo(3.76548f)
                curveTo(3.74f, 3.3635f, 3.7197f, 3.3838f, 3.7197f, 3.4085f)
                close()
                moveTo(20.678f, 10.274f)
                lineTo(19.6175f, 11.3353f)
                lineTo(11.6915f, 19.2613f)
                lineTo(10.631f, 20.3218f)
                lineTo(2.21973f, 11.9105f)
                verticalLineTo(3.40853f)
                curveTo(2.2197f, 2.555f, 2.912f, 1.8635f, 3.7655f, 1.8635f)
                horizontalLineTo(12.2667f)
                lineTo(19.6175f, 9.21353f)
                lineTo(20.678f, 10.274f)
                close()
                // Two circles centered near (7.4697, 7.1133), radius 0.75 here and 2.25 next, both
                // inside the empty area above. The larger circle is covered three times and
                // filled, and the smaller four times and left empty, which leaves a ring 1.5 units
                // wide.
                moveTo(7.46973f, 7.86328f)
                curveTo(7.0557f, 7.8633f, 6.7197f, 7.5273f, 6.7197f, 7.1133f)
                curveTo(6.7197f, 6.6993f, 7.0557f, 6.3633f, 7.4697f, 6.3633f)
                curveTo(7.8837f, 6.3633f, 8.2197f, 6.6993f, 8.2197f, 7.1133f)
                curveTo(8.2197f, 7.5273f, 7.8837f, 7.8633f, 7.4697f, 7.8633f)
                close()
                moveTo(7.46973f, 4.86328f)
                curveTo(6.227f, 4.8633f, 5.2197f, 5.8705f, 5.2197f, 7.1133f)
                curveTo(5.2197f, 8.3553f, 6.227f, 9.3633f, 7.4697f, 9.3633f)
                curveTo(8.7125f, 9.3633f, 9.7197f, 8.3553f, 9.7197f, 7.1133f)
                curveTo(9.7197f, 5.8705f, 8.7125f, 4.8633f, 7.4697f, 4.8633f)
                close()
                // Last subpath, a band from (22.7672, 12.3632) round to (11.6912, 21.382), with
                // its lower end rounded by curves through (13.8129, 22.8632).
                moveTo(22.7672f, 12.3632f)
                lineTo(21.7389f, 11.335f)
                lineTo(20.6784f, 12.3955f)
                lineTo(21.7067f, 13.4237f)
                curveTo(21.7239f, 13.441f, 21.7239f, 13.471f, 21.7067f, 13.4882f)
                lineTo(13.8452f, 21.3497f)
                horizontalLineTo(13.7807f)
                lineTo(12.7517f, 20.3215f)
                lineTo(11.6912f, 21.382f)
                lineTo(12.7202f, 22.4102f)
                curveTo(13.0217f, 22.7125f, 13.4169f, 22.8632f, 13.8129f, 22.8632f)
                curveTo(14.2082f, 22.8632f, 14.6042f, 22.7125f, 14.9064f, 22.4102f)
                lineTo(22.7672f, 14.5487f)
                curveTo(23.3709f, 13.945f, 23.3709f, 12.967f, 22.7672f, 12.3632f)
                close()
            }
        }.build()
        // Returns through the cache field, as the early-return branch does.
        return TagOutlineIcon.tagOutlineIcon!!
    }
