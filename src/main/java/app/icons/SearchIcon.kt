/*
 * Lazily builds the search vector, a ring with a diagonal bar toward the lower right, and caches
 * it in _search so that later reads return the stored instance without rebuilding.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

public val DefaultHolder.Instance.search: ImageVector
    get() {
        if (_search != null) {
            return _search!!
        }
        _search = Builder(
            name = "Search", defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // With EvenOdd fill, the inner circle (radius 4.5 around 6.5, 6.5) sits inside the
            // outer circle (radius 5.5), so only a ring one unit thick is painted.
            path(fill = SolidColor(Color(0xFF212121)), pathFillType = EvenOdd) {
                moveTo(2f, 6.5f)
                curveTo(2f, 8.981f, 4.0185f, 11f, 6.5f, 11f)
                curveTo(8.981f, 11f, 11f, 8.981f, 11f, 6.5f)
                curveTo(11f, 4.0185f, 8.981f, 2f, 6.5f, 2f)
                curveTo(4.0185f, 2f, 2f, 4.0185f, 2f, 6.5f)
                close()
                moveTo(1f, 6.5f)
                curveTo(1f, 3.4625f, 3.4625f, 1f, 6.5f, 1f)
                curveTo(9.5375f, 1f, 12f, 3.4625f, 12f, 6.5f)
                curveTo(12f, 9.5375f, 9.5375f, 12f, 6.5f, 12f)
                curveTo(3.4625f, 12f, 1f, 9.5375f, 1f, 6.5f)
                close()
                // The bar is a separate closed shape about one unit wide. Its arced end starts
                // about 6.5 units from the ring center, and its far end reaches (15, 14.29) and
                // (14.29, 15). It overlaps no other subpath, so it is filled.
                moveTo(10.7236f, 11.4306f)
                curveTo(10.9771f, 11.2131f, 11.2131f, 10.9771f, 11.4306f, 10.7236f)
                lineTo(15.0001f, 14.2926f)
                lineTo(14.2931f, 15.0001f)
                lineTo(10.7236f, 11.4306f)
                close()
            }
        }.build().also { _search = it }
        return _search!!
    }

private var _search: ImageVector? = null
