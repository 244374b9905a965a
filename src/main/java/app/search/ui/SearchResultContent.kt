package app.search.ui

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ActionBar
import app.ui.FullWidthBarWithModifier
import app.ui.scrollableContent

/**
 * Search results body: a progress bar while refreshing, the sections once loaded, otherwise an
 * error view with retry.
 */
class SearchResultContent(
    private val state: SearchUiState,
    private val onConfigure: (SectionAction) -> Unit,
    private val onRetry: () -> Unit
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(isRefreshing: Boolean) {
        // Refreshing takes priority over every load state, including Loaded.
        if (isRefreshing) {
            FullWidthBarWithModifier()
        } else {
            when (state.loadState) {
                RankingLoadState.Loaded -> {
                    // Remembered at this position, so the list keeps its scroll across
                    // recompositions while still loaded.
                    val listState = rememberLazyListState()
                    // The section builder is recreated only when state or onConfigure changes.
                    val content = remember(state, onConfigure) {
                        SectionListBuilder(state, onConfigure)
                    }
                    LazyColumn(
                        state = listState,
                        content = content
                    )
                }
                else -> {
                    ActionBar(
                        emptyMessageRes = R.string.error,
                        onRetry = onRetry,
                        modifier = Modifier
                            .fillMaxSize()
                            .scrollableContent(),
                        contentPadding = PaddingValues(vertical = 64.dp),
                    )
                }
            }
        }
    }
}
