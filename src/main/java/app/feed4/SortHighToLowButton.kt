/*
 * Provides the content for a high-to-low sort button and the vector icon it shows. The content
 * lambda draws the icon at a size set by the large flag, with no content description, followed by
 * the localized label. The icon is built on the first read of the extension property and taken
 * from a file-level cache on every later read.
 */
package app.feed4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder
import jp.co.ixralia.fril.R

/** アウトラインボタンの中身。large のときはアイコンを 24dp、それ以外は 16dp で表示する */
fun sortHighToLowButtonContent(large: Boolean): @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = DefaultHolder.SortHighToLow,
        contentDescription = null,
        modifier = Modifier.size(if (large) 24.dp else 16.dp),
    )
    Text(
        text = stringResource(R.string.sort_order_high_to_low),
    )
}

/**
 * Holds the icon after the first build; null means the property has not been read yet.
 */
private var cachedIcon: ImageVector? = null

val DefaultHolder.SortHighToLow: ImageVector
    get() {
        cachedIcon?.let { return it }
        // The 16-unit viewport matches the 16dp default size, so at the large 24dp size each unit
        // draws as 1.5dp.
        val icon =
            ImageVector.Builder(
                name = "SortHighToLow",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16f,
                viewportHeight = 16f,
            ).apply {
                // Draws three filled bars, each one unit tall and shorter than the one above, all
                // starting at x 1: 14 units wide at y 4 to 5, 11.2 at y 7.5 to 8.5 and 8.4 at y 11
                // to 12.
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(1.0f, 5.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(1.0f)
                    verticalLineTo(5.0f)
                    close()
                    moveTo(12.2f, 8.5f)
                    horizontalLineTo(1.0f)
                    verticalLineTo(7.5f)
                    horizontalLineTo(12.2f)
                    verticalLineTo(8.5f)
                    close()
                    moveTo(9.4f, 12.0f)
                    horizontalLineTo(1.0f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(9.4f)
                    verticalLineTo(12.0f)
                    close()
                }
            }.build()
        cachedIcon = icon
        return icon
    }
