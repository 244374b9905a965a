/*
 * Draws a row with the brand label and a delete icon, both tinted with the theme error color. The
 * icon vector is built on first use and then cached in DeleteOutlineIcon.icon.
 */
package app.listing2

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.DeleteOutlineIcon

/** Renders a row with text and a trailing icon. */
object DropdownItemIconLambda : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // A nested Row is laid out inside whatever row scope invokes this, with a fixed 100 dp gap
        // between the label and the icon.
        Row(
            horizontalArrangement = Arrangement.spacedBy(100.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.components_brand),
                color = MaterialTheme.colors.error,
            )

            // The vector is built only when the shared holder is empty, and also stores it there
            // so later compositions reuse the same instance. The 16-unit viewport matches the 16
            // dp default size.
            val icon = DeleteOutlineIcon.icon
                ?: ImageVector.Builder(
                    name = "Delete outline",
                    defaultWidth = 16.dp,
                    defaultHeight = 16.dp,
                    viewportWidth = 16f,
                    viewportHeight = 16f,
                ).path(
                    fill = SolidColor(Color(4285887861L)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // First subpath: a bar from x 2 to 14 between y 2.5 and 3.5, with a rounded
                    // tab rising to y 1 between x 6.5 and 9.5.
                    moveTo(8f, 1f)
                    curveTo(8.8285f, 1f, 9.5f, 1.6715f, 9.5f, 2.5f)
                    horizontalLineTo(14f)
                    verticalLineTo(3.5f)
                    horizontalLineTo(2f)
                    verticalLineTo(2.5f)
                    horizontalLineTo(6.5f)
                    curveTo(6.5f, 1.6715f, 7.1715f, 1f, 8f, 1f)
                    close()
                    // Second subpath: a U-shaped band one unit thick, with outer edges at x 3 and
                    // 13 and at y 15, open at the top at y 4.5.
                    moveTo(12f, 4.5f)
                    verticalLineTo(14f)
                    horizontalLineTo(4f)
                    verticalLineTo(4.5f)
                    horizontalLineTo(3f)
                    verticalLineTo(14f)
                    curveTo(3f, 14.552f, 3.448f, 15f, 4f, 15f)
                    horizontalLineTo(12f)
                    curveTo(12.552f, 15f, 13f, 14.552f, 13f, 14f)
                    verticalLineTo(4.5f)
                    horizontalLineTo(12f)
                    close()
                    // Three one-unit-wide bars running from y 5.5 to 13 follow, starting at x 5.5,
                    // 9.5 and 7.5.
                    moveTo(5.5f, 13f)
                    horizontalLineTo(6.5f)
                    verticalLineTo(5.5f)
                    horizontalLineTo(5.5f)
                    verticalLineTo(13f)
                    close()
                    moveTo(10.5f, 13f)
                    horizontalLineTo(9.5f)
                    verticalLineTo(5.5f)
                    horizontalLineTo(10.5f)
                    verticalLineTo(13f)
                    close()
                    moveTo(7.5f, 13f)
                    horizontalLineTo(8.5f)
                    verticalLineTo(5.5f)
                    horizontalLineTo(7.5f)
                    verticalLineTo(13f)
                    close()
                }.build().also { DeleteOutlineIcon.icon = it }

            // The icon is scaled from 16 dp to 24 dp. The tint replaces the path's own fill, and
            // the null description leaves the icon out of accessibility.
            Icon(
                icon,
                null,
                Modifier.size(24.dp),
                MaterialTheme.colors.error,
            )
        }
    }
}
