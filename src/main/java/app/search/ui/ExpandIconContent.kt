/*
 * Renders a chip's row content and then, when asked, a small expand icon. The caller's RowScope
 * content runs first and the icon is added after it, so the icon sits at the row's end. The vector
 * is built lazily by the expandIcon getter and kept in cachedExpandIcon, so later calls return the
 * same ImageVector.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

class ExpandIconContent(
    private val content: @Composable RowScope.() -> Unit,
    private val showIcon: Boolean,
    private val tinted: Boolean
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Caller content runs in the given scope, so its weight and alignment modifiers apply to
        // the surrounding row.
        scope.content()

        if (showIcon) {
            // When tinted, the icon uses the selected color; otherwise it takes the inherited
            // content color. A null description keeps the icon out of accessibility announcements.
            Icon(
                imageVector = expandIcon,
                contentDescription = null,
                modifier = Modifier.padding(
                    horizontal = SelectChip.ChipSpacing
                ),
                tint = if (tinted) ColorPalette.SelectedIcon else LocalContentColor.current
            )
        }
    }
}

// Built once on first use, then reused.
private var cachedExpandIcon: ImageVector? = null

private val expandIcon: ImageVector
    get() {
        cachedExpandIcon?.let { return it }
        return ImageVector.Builder(
            name = "Expand",
            defaultWidth = 18.dp,
            defaultHeight = 18.dp,
            viewportWidth = 18f,
            viewportHeight = 18f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(15.5005f, 6.104f)
                lineTo(14.7935f, 5.397f)
                lineTo(9.0005f, 11.19f)
                lineTo(3.2075f, 5.396f)
                lineTo(2.5005f, 6.104f)
                lineTo(9.0005f, 12.604f)
                lineTo(15.5005f, 6.104f)
                close()
            }
        }.build().also { cachedExpandIcon = it }
    }
