/*
 * While the state's visible flag is true, remembers a TextFieldContent keyed on the state, so that
 * a new state gets a new one. It then passes a VerticalFastScrollbarElement built from all the
 * arguments to j_2.a, together with the current composer.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ui.PagerSwipeState
import app.ui.TextFieldContent
import l0.j_2

@Composable
internal fun VerticalFastScrollbarContent(
    state: PagerSwipeState,
    reverseScrolling: Boolean,
    thumbColor: Color,
    thumbPressedColor: Color,
    trackColor: Color,
) {
    if (state.visible.value) {
        val entry = remember(state) { TextFieldContent(state) }
        LaunchedEffect(state, entry)
        j_2.a(VerticalFastScrollbarElement(state, reverseScrolling, thumbColor, thumbPressedColor, trackColor), currentComposer, 0)
    }
}
