/*
 * Renders dialog action buttons from ItemConditionState: an optional clear button and a close
 * button.
 */
package app.search2

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun SelectionContent(state: ItemConditionState, onClose: () -> Unit) {
    // The clear button is composed only while conditionCount is above zero.
    if (state.conditionCount.value > 0) {
        // Keying on state keeps the same bound reference across recompositions until a different
        // state object arrives.
        val onClearClick = remember(state) {
            state::onClearButtonClick
        }
        TextButton(onClick = onClearClick, content = TextButtonStyles.firstTextButtonContent)
    }
    // The close button is enabled only while isAllSelected is true.
    val running = state.isAllSelected.value
    val secondTextButtonContent = TextButtonStyles.secondTextButtonContent
    TextButton(onClick = onClose, enabled = running, content = secondTextButtonContent)
}
