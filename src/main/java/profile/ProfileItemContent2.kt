/*
 * Draws one grid item as a disabled ClearableTextField. The form state and the three callbacks are
 * held from construction. The field value is asked for from the shop state holder each time the
 * item is composed.
 */
package profile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Passes the list state and callbacks through to ClearableTextField; getState() is read on
 * each recomposition, not captured at construction.
 */
internal class ProfileItemContent2(
    private val state: EditFormState,
    private val listCallbacks: ProfileShopStateHolder,
    private val onSelect: (TextFieldValue) -> Unit,
    private val onRefresh: () -> Unit,
    private val onBack: () -> Unit,
) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // onSelect, onRefresh and onBack map in that order to value change, clear and keyboard
        // action, so reordering the constructor arguments changes which event runs which callback.
        ClearableTextField(
            state = state,
            value = listCallbacks.getState(),
            onValueChange = onSelect,
            onClear = onRefresh,
            onKeyboardAction = onBack,
            modifier = Modifier.padding(16.dp),
            enabled = false,
        )
    }
}
