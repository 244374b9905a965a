/*
 * Compose UI for picking categories. Two dialog hosts wrap other screens, while SuggestionSheet
 * and SuggestionPanel both delegate to SuggestionContent and differ in the row renderer they
 * supply and whether a footer is drawn. SuggestionContent shows the title, then crossfades between
 * a spinner, the category list or an error action according to state.loadState.
 */
package app.category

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.itemdetail.Category
import app.ui.ActionBar
import app.ui.TitleText
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.components.horizontalEdgeDivider
import jp.co.ixralia.fril.ui.components.drawVerticalScrollbar

/**
 * Hosts FilterScreenHost inside a Dialog. The default vm is evaluated where this function is
 * called, not inside the dialog's content.
 */
@Composable
internal fun LoadableSuggestionDialog(
    onDismissRequest: () -> Unit,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
    vm: SelectMultipleChildCategoriesViewModel = viewModel(),
) {
    Dialog(onDismissRequest, content = { FilterScreenHost(vm, onEvent, modifier) })
}

/**
 * Same pattern as the dialog above, hosting CategorySizeContent with a SelectCategoryViewModel.
 */
@Composable
internal fun SelectionSuggestionDialog(
    onDismissRequest: () -> Unit,
    onEvent: (SelectCategoryAction) -> Unit,
    modifier: Modifier = Modifier,
    vm: SelectCategoryViewModel = viewModel(),
) {
    Dialog(onDismissRequest, content = { CategorySizeContent(vm, onEvent, modifier) })
}

/**
 * Multi-select variant. Its state is passed where SuggestionContent expects a
 * SelectCategoryUiState, and the footer receives the help and submit callbacks.
 */
@Composable
internal fun SuggestionSheet(
    state: SelectMultipleChildCategoriesUiState,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onEvent: (Category, Boolean) -> Unit,
    onHelp: () -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row renderer is remembered on state and onEvent, so a new lambda, and with it new list
    // content, is built only when either of them changes.
    SuggestionContent(
        state = state,
        onBack = onBack,
        onClose = onClose,
        modifier = modifier,
        footer = { SelectionFooter(state, onHelp, onSubmit) },
        actionBar = remember(state, onEvent) { createColumnRenderer(state, onEvent) },
    )
}

@Composable
internal fun SuggestionPanel(
    state: SelectCategoryUiState,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onCategoryClick: (Category) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Single-select variant with no footer. Its renderer depends only on onCategoryClick.
    SuggestionContent(
        state = state,
        onBack = onBack,
        onClose = onClose,
        modifier = modifier,
        actionBar = remember(onCategoryClick) { createCategoryRenderer(onCategoryClick) },
    )
}

@Composable
internal fun SuggestionContent(
    state: SelectCategoryUiState,
    onBack: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    footer: @Composable ColumnScope.() -> Unit = {},
    actionBar: LazyListScope.(List<Category>) -> Unit,
) {
    Column(modifier) {
        TitleText(
            text = state.categoryName.value
        )

        // weight(1f, fill = false) lets the body shrink to its content but never take more than
        // the space left, so a long list scrolls instead of pushing the footer out of the column.
        Crossfade(
            targetState = state.loadState,
            modifier = Modifier
                .weight(weight = 1f, fill = false),
            animationSpec = tween(durationMillis = 400),
        ) { loadState ->
            when (loadState) {
                LoadState.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .padding(vertical = 64.dp)
                    )
                }

                LoadState.Loaded -> {
                    // The list state lives inside the Loaded branch, so the scroll position is
                    // lost whenever the crossfade leaves Loaded and comes back. The divider and
                    // scrollbar modifiers read this same state.
                    val listState = rememberLazyListState()
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(bottom = 8.dp),
                        modifier = Modifier
                            .horizontalEdgeDivider(listState)
                            .drawVerticalScrollbar(listState),
                        content = remember(state, onClose, actionBar) {
                            createSuggestionListContent(state, actionBar, onClose)
                        },
                    )
                }

                // On failure the action button calls onBack, and no retry is offered.
                LoadState.Error -> {
                    ActionBar(
                        text = R.string.error_failed_to_load_category,
                        onAction = onBack,
                        modifier = Modifier
                            .fillMaxSize(),
                        contentPadding = PaddingValues(vertical = 64.dp)
                    )
                }
            }
        }

        // Drawn after the crossfade, so the footer sits at the bottom of the column.
        footer()
    }
}
