/*
 * Picks what the filter body shows from the load state: a centered spinner while loading,
 * CategoryScreen once loaded, and a retry action bar on error. Every callback is passed through
 * unchanged. onRetry is used only in the error case, and the others only when the content is
 * loaded.
 */
package app.category

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.itemdetail.Category
import app.itemdetail.CategoryWithParents
import app.ui.ActionBar

@Composable
internal fun FilterStateContent(
    state: LoadState,
    viewModelState: SearchUiState,
    onCategoryChecked: (Category) -> Unit,
    onItemClick: (CategoryWithParents) -> Unit,
    onSuggestionClick: (CategoryWithParents) -> Unit,
    onSelectAll: () -> Unit,
    onRetry: () -> Unit
) {
    when (state) {
        LoadState.Loading -> {
            // fillMaxSize followed by wrapContentSize centers the spinner at its natural size
            // inside the full area.
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(Alignment.Center)
            )
        }

        LoadState.Loaded -> {
            CategoryScreen(
                state = viewModelState,
                onCheckedChange = onCategoryChecked,
                onItemClick = onItemClick,
                onSuggestionClick = onSuggestionClick,
                onSelectAllClick = onSelectAll,
                modifier = Modifier.fillMaxSize()
            )
        }

        LoadState.Error -> {
            // The retry bar fills the area with 64dp of vertical padding around its content.
            ActionBar(
                text = R.string.error_retry,
                onAction = onRetry,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 64.dp)
            )
        }
    }
}
