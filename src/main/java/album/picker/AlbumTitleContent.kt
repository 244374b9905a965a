/*
 * Draws the label with NumberText only when showLabel is set and label is non-empty; otherwise
 * nothing.
 */
package album.picker

import androidx.compose.runtime.Composable
import jp.co.ixralia.fril.ui.imagepicker.NumberText

class AlbumTitleContent(
    private val showLabel: Boolean,
    private val label: String
) {
    @Composable
    operator fun invoke() {
        if (showLabel && label.isNotEmpty()) {
            NumberText(label)
        }
    }
}
