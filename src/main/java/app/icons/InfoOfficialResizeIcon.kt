/*
 * Builds a 24dp vector icon the first time InfoResize is read and keeps it in a file-private
 * cache, so each later read returns the same ImageVector without rebuilding it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

val DefaultHolder.InfoResize: ImageVector
    get() {
        // The `!!` is needed because a mutable top-level property cannot be smart-cast after its
        // null check. The builder runs only while the cache is still null.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // Viewport and default size are both 24, so one path unit is 1dp at default size. Drawn at
        // 48dp, each unit becomes 2dp.
        cachedIcon = ImageVector.Builder(
            name = "InfoOfficialResize",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F,
        ).apply {
            // No stroke brush is passed, so only the fill shows. The inner polygon runs the
            // opposite way round to the outer contour, so under the default non-zero fill rule its
            // interior winds to zero and stays unfilled.
            path(
                fill = SolidColor(Color(0xFF04AD05)),
                strokeLineWidth = 1.0F,
                strokeLineMiter = 1.0F,
                pathBuilder = {
                    moveTo(21.39030f, 2.955790f)
                    curveTo(21.39030f, 2.9558f, 17.08920f, 2.0956f, 12.02350f, 2.0f)
                    curveTo(6.95780f, 2.0956f, 2.65670f, 2.9558f, 2.6567f, 2.9558f)
                    curveTo(2.65670f, 3.0514f, 2.17880f, 7.0657f, 2.656700f, 10.88890f)
                    curveTo(2.94350f, 12.80050f, 3.51700f, 14.61650f, 4.28160f, 15.85900f)
                    curveTo(6.47990f, 19.49100f, 9.25170f, 21.11590f, 10.78100f, 21.78490f)
                    curveTo(11.54560f, 22.07170f, 12.40580f, 22.07170f, 13.07490f, 21.78490f)
                    curveTo(14.69970f, 21.11590f, 17.47150f, 19.49100f, 19.57430f, 15.85900f)
                    curveTo(20.33890f, 14.61650f, 20.91240f, 12.80050f, 21.19910f, 10.88890f)
                    curveTo(21.86820f, 7.06570f, 21.39030f, 3.05140f, 21.39030f, 2.9558f)
                    close()
                    moveTo(10.39870f, 15.3811f)
                    lineTo(6.671070f, 10.6977f)
                    horizontalLineTo(9.251710f)
                    lineTo(10.58980f, 12.80050f)
                    lineTo(15.94230f, 7.925920f)
                    horizontalLineTo(18.71410f)
                    lineTo(10.39870f, 15.3811f)
                    close()
                }
            )
        }.build()
        return cachedIcon!!
    }

private var cachedIcon: ImageVector? = null
