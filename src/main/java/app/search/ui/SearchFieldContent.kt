/*
 * Composes the search text field by wiring the caller's value and change callback into
 * decoratedTextField; the clear action runs onDismiss, and focus goes through the holder's history
 * field.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.decoratedTextField

@Composable
internal fun SearchFieldContent(
    state: G1.K_2,
    onValueChange: (G1.K_2) -> Unit,
    showLabel: Boolean,
    onDismiss: () -> Unit,
    stateHolder: SearchState,
    colors: A1.b_2,
) {
    // Read once so that the same text serves as both the label and the placeholder.
    val label = stringResource(2131953186)
    decoratedTextField(
        value = state,
        onValueChange = onValueChange,
        label = if (showLabel) label else null,
        onClear = onDismiss,
        focusRequester = stateHolder.history,
        showPlaceholder = showLabel,
        placeholder = { SearchLabelContent(showLabel, label, colors) },
        showIcon = true,
    )
}
