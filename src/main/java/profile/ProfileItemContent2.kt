package profile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import G1.K_2

/**
 * Passes the list state and callbacks through to ClearableTextField; currentValue() is read on
 * each recomposition, not captured at construction.
 */
internal class ProfileItemContent2(
    private val state: EditFormState,
    private val listCallbacks: ListCallbacks,
    private val onSelect: (K_2) -> Unit,
    private val onRefresh: () -> Unit,
    private val onBack: () -> Unit,
) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        ClearableTextField(
            uiState = state,
            currentList = listCallbacks.currentValue(),
            onSelect = onSelect,
            onRefresh = onRefresh,
            onBack = onBack,
            modifier = Modifier.padding(16.dp),
            false,
        )
    }
}
