/*
 * Draws a filled circle of radius 4 centred at (8, 8.5) in a 16 by 17 viewport. The vector is
 * built on first access and then reused.
 */
package app.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

val DefaultHolder.notificationBadgeIcon: ImageVector
    get() {
        return cachedIcon ?: ImageVector.Builder(
            name = "NotificationBadge",
            defaultWidth = 16f.dp,
            defaultHeight = 17f.dp,
            viewportWidth = 16f,
            viewportHeight = 17f
        ).run {
            // The path moves left 4 units from the centre, then uses two half-circle arcs 8 units
            // apart to close the circle.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(8f, 8.5f),
                    PathNode.RelativeHorizontalTo(-4f),
                    PathNode.RelativeArcTo(4f, 4f, 0f, true, true, 8f, 0f),
                    PathNode.RelativeArcTo(4f, 4f, 0f, true, true, -8f, 0f)
                ),
                fill = SolidColor(Color(0xffec0606))
            )
            build()
        }.also {
            cachedIcon = it
        }

    }

/**
 * A single top-level cache is shared by every DefaultHolder receiver, so all of them get the same
 * ImageVector instance.
 */
private var cachedIcon: ImageVector? = null
