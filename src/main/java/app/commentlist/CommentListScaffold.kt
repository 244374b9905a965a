package app.commentlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import app.ui.NavigateUpButton
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.commentlist.CommentListScreenEvent
import jp.co.ixralia.fril.ui.commentlist.CommentListViewModel

/**
 * The comment list screen of CommentListActivity: the comments of the view model's item with the
 * input below; the view model's one-shot events go to [onEvent] while the screen is started.
 */
@Composable
fun CommentListScreen(
    backPressHandler: () -> Unit,
    onEvent: (CommentListScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CommentListViewModel = viewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    CommentListCollectLambda(viewModel, lifecycleOwner, onEvent)
    DisposableEffect(lifecycleOwner, viewModel, effect = LifecycleObserverEffect(lifecycleOwner, viewModel))
    val clickActions = remember(backPressHandler, viewModel) { CommentActionHandler(backPressHandler, viewModel) }
    @Suppress("UNCHECKED_CAST")
    val navigateUp = remember(clickActions) { CommentListFooterAction(clickActions) as () -> Unit }
    Scaffold(
        modifier = modifier,
        topBar = { TopAppBar(title = { Text(stringResource(R.string.comments)) }, navigationIcon = { NavigateUpButton(navigateUp) }) },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // While the comments load only the progress bar shows.
            CommentListContent(viewModel.state, clickActions, remember(viewModel) { TextFieldChangeHandler(viewModel) }, viewModel.state.isSending.value)
        }
    }
}

/** The list's rows: one CommentItem per comment, in the state's order (newest first). */
class CommentListContentBuilder(
    private val uiState: CommentListState,
    private val clickActions: (CommentListEvent) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(uiState.comments.size, key = { uiState.comments[it].id }) { index ->
            CommentListItemContent(uiState.comments, uiState, clickActions)(this, index)
        }
    }
}
