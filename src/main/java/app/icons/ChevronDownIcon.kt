/*
 * Builds a downward chevron ImageVector on first read and stores it in a file-level variable, so
 * later reads return that stored vector.
 */
package app.icons

import app.ui.DefaultHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the getter's first build.
 */
private var _chevronDownIcon: ImageVector? = null

/**
 * The DefaultHolder receiver only scopes the property as an extension, hence the suppressed
 * warning.
 */
@Suppress("UnusedReceiverParameter")
val DefaultHolder.ChevronDownIcon: ImageVector
    get() {
        val current = _chevronDownIcon
        if (current != null) return current

        return ImageVector.Builder(
            name = "Chevron down",
            defaultWidth = 16.0.dp,
            defaultHeight = 17.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 17.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xff_75_75_75)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner apex y 10.6895 and outer apex y 12.1035 make a V band 1.414 units tall at
                // the tip.
                moveTo(14.6035f, 5.6035f)
                lineTo(13.8965f, 4.8965f)
                lineTo(8.1035f, 10.6895f)
                lineTo(2.3105f, 4.8965f)
                lineTo(1.6035f, 5.6035f)
                lineTo(8.1035f, 12.1035f)
                lineTo(14.6035f, 5.6035f)
                close()
            }
        }.build().also { _chevronDownIcon = it }
    }
