/*
 * Both overloads read the theme's onSurface colour at 12% alpha during composition and attach an
 * element bound to the given ScrollState or LazyListState. The element types do the drawing, and
 * each call keeps the modifier chain it was given.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The one divider thickness shared by both element kinds.
 */
internal val dividerThickness: Dp = 1.dp

@Composable
fun Modifier.horizontalEdgeDivider(state: ScrollState): Modifier {
    val color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
    return this.then(ScrollStateHorizontalEdgeDividerElement(state, color))
}

@Composable
fun Modifier.horizontalEdgeDivider(state: LazyListState): Modifier {
    val color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
    return this.then(LazyListStateHorizontalEdgeDividerElement(state, color))
}
