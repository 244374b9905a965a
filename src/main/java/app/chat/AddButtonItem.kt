package app.chat

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.Placeholder

/**
 * Grid item content that shows the placeholder as active only while the mode is LoadingStatus.Add.
 */
class AddButtonItem(private val uiState: ChatUiState) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyGridItemScope) {
        Placeholder(uiState.mode.value == LoadingStatus.Add, Modifier)
    }
}
