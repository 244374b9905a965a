package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import app.ui.HapticFeedbackEffect2
import app.ui.ReorderState

/**
 * Makes this element the handle that drags the item [key] of a reorderable list: a press starts
 * the drag (with a haptic tick) when [state] allows one, moving the pointer moves the item, and
 * lifting it ends the drag.
 */
fun <Key : Any> Modifier.dragHandle(state: ReorderState<Key>, key: Key): Modifier = composed {
    val view = LocalView.current
    pointerInput(state, key, view) { HapticFeedbackEffect2(state, key, view).invoke(this) }
}
