package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

/**
 * The reload icon of the listing completion page's app bar (`app.additem.ComposableLambdas`). Its
 * art is not in the tree: a plain ring stands in, built on first read and cached.
 */
val DefaultHolder.RefreshIcon: ImageVector
    get() = _refreshIcon ?: ImageVector.Builder(
        name = "Refresh", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
    ).apply {
        path(fill = SolidColor(Color(0xFF212121)), pathFillType = EvenOdd) {
            moveTo(4f, 12f); arcTo(8f, 8f, 0f, true, true, 20f, 12f); arcTo(8f, 8f, 0f, true, true, 4f, 12f); close()
            moveTo(6f, 12f); arcTo(6f, 6f, 0f, true, true, 18f, 12f); arcTo(6f, 6f, 0f, true, true, 6f, 12f); close()
        }
    }.build().also { _refreshIcon = it }

private var _refreshIcon: ImageVector? = null
