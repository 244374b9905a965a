/*
 * Draws a titled column whose body crossfades between a spinner, the size list and a retry button,
 * chosen by uiState.loadState. The title comes from uiState.title and subtitle, or falls back to a
 * generic select-size string. Content supplied by the caller goes below the list in the same
 * column.
 */
package app.sizegroup

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.material.OutlinedButton
import app.ui.compose.RetryButtonComposable
import jp.co.ixralia.fril.R
import app.ui.TitleText
import jp.co.ixralia.fril.ui.components.horizontalEdgeDivider
import jp.co.ixralia.fril.ui.components.drawVerticalScrollbar

/** Screen with a title above a size list that is loading, loaded or failed to load */
@Composable
fun <T> SizeListScreen(
    uiState: SizeListUiState<T>,
    onReloadWhenError: () -> Unit,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit = {},
    sizeListContent: LazyListScope.(List<T>) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        // An empty title falls back to select_size. Otherwise the title is formatted with
        // item_for, and a non-empty subtitle is appended after one space: formatted text X with
        // subtitle Y gives "X Y".
        TitleText(text = uiState.title.takeIf {
            it.isNotEmpty()
        }?.let {
            stringResource(R.string.item_for, it).let {
                if (uiState.subtitle.isNotEmpty()) {
                    "$it ${uiState.subtitle}"
                } else {
                    it
                }
            }
        }
            ?: stringResource(R.string.select_size))

        // weight(1f, fill = false) lets the list shrink to leave room for the caller's content
        // without stretching past its own height. Each state change fades over 400 ms.
        Crossfade(uiState.loadState,
            modifier = Modifier.weight(1f, fill = false),
            animationSpec = tween(400)) { targetState ->
            when(targetState) {
                LoadStatus.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxSize()
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .padding(vertical = 64.dp)
                    )
                }
                LoadStatus.Loaded -> {
                    // The scroll state lives inside the Loaded branch, so the scroll position is
                    // lost once the list leaves that state.
                    val listState = rememberLazyListState()
                    LazyColumn(
                        modifier = Modifier.horizontalEdgeDivider(listState).drawVerticalScrollbar(listState),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 8.dp),
                        content = remember(sizeListContent, uiState) {
                            SizeListLazyColumnContent(
                                uiState = uiState,
                                sizeListContent = sizeListContent
                            )
                        }
                    )
                }
                LoadStatus.Error -> {
                    Box(Modifier.fillMaxWidth().padding(vertical = 64.dp), contentAlignment = Alignment.Center) {
                        // Retrying is left to the caller.
                        OutlinedButton(onClick = onReloadWhenError, content = RetryButtonComposable)
                    }
                }
            }
        }
        // Runs the caller's content in this ColumnScope, below the crossfading area.
        content(this)
    }
}
