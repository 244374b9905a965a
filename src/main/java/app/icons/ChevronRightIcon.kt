/*
 * Builds a right-pointing chevron ImageVector once and caches it in a private top-level variable;
 * the getter returns the cached vector when one is present.
 */
package app.icons

import app.ui.DefaultHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _chevronRightIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val DefaultHolder.ChevronRightIcon: ImageVector
    get() {
        // Reading into a local lets the compiler smart-cast the mutable top-level var to non-null.
        val current = _chevronRightIcon
        if (current != null) return current

        return ImageVector.Builder(
            name = "Chevron right",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xff_75_75_75)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Closed band with its inner tip at x 10.293 and its outer tip at x 11.707, 1.414
                // units apart; the arm ends sit 0.707 apart on each axis.
                moveTo(5.207f, 1.5f)
                lineTo(4.5f, 2.207f)
                lineTo(10.293f, 8.0f)
                lineTo(4.5f, 13.793f)
                lineTo(5.207f, 14.5f)
                lineTo(11.707f, 8.0f)
                lineTo(5.207f, 1.5f)
                close()
            }
        }.build().also { _chevronRightIcon = it }
    }
