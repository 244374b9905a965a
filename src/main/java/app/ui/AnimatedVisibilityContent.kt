/*
 * Shows a trailing forward-arrow icon button inside an animated-visibility block that sits in a
 * row, calling the constructor's click handler; the row scope is passed in separately.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.icons.arrowForward

class AnimatedVisibilityContent(
    private val onClick: () -> Unit
) {
    @Composable
    fun AnimatedVisibilityScope.Content(rowScope: RowScope) {
        IconButton(
            onClick,
            modifier = with(rowScope) {
                // Row-only alignment is reached through with(rowScope), because this method's
                // receiver is the animation scope, not the row.
                Modifier.wrapContentSize(Alignment.CenterEnd).align(Alignment.CenterVertically)
            }
        ) {
            Icon(DefaultHolder.Instance.arrowForward, null)
        }
    }
}
