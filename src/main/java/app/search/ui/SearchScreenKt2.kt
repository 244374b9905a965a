/*
 * SearchScreen ties a RankingDetailViewModel to the host lifecycle and forwards its events to
 * onEvent. It then passes the view model's UI state to SearchContent, which draws a top bar over
 * result content that cross-fades with loading. Every SearchAction goes through one lambda:
 * NavigateUp is handled there and all other actions go to the view model.
 */
package app.search.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.search.RankingDetailViewModel
import androidx.compose.runtime.remember
import jp.co.ixralia.fril.ui.search.RankingDetailScreenEvent

val headerHeight = 40.dp + 16.dp

@Composable
internal fun SearchContent(
    state: SearchUiState,
    onAction: (SearchAction) -> Unit,
    onReload: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        app.ui.TopAppBar(
            title = state.summary
                ?: stringResource(id = R.string.all_item),
            navigateUp = { onAction(SearchAction.NavigateUp) },
            modifier = Modifier.clipToBounds()
        )
        // The target is a Boolean, so the fade runs only when loadState enters or leaves Loading.
        // Changes between other load states do not trigger it.
        Crossfade(
            targetState = state.loadState == LoadState.Loading,
            animationSpec = tween(durationMillis = 400),
            label = "",
        ) { isLoading ->
            SearchResultContent(state, onAction, onReload)(isLoading)
        }
    }
}

@Composable
fun SearchScreen(
    navigateUp: () -> Unit,
    onEvent: (RankingDetailScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: RankingDetailViewModel = viewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both values, so a new view model or lifecycle owner first removes the old observer
    // before adding the new one.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }
    LaunchedEffect(viewModel, lifecycleOwner, onEvent) {
        // Events are collected only while the lifecycle is at least STARTED. Collection stops
        // below that state and restarts when the screen returns.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { onEvent(it) }
        }
    }
    // Remembered per view model and navigateUp, so the same lambda instance is reused across
    // recompositions.
    val onAction: (SearchAction) -> Unit = remember(viewModel, navigateUp) { { action ->
        if (action is SearchAction.NavigateUp) {
            navigateUp()
        } else {
            viewModel.onAction(action)
        }
    } }
    SearchContent(
        state = viewModel.uiState,
        onAction = onAction,
        onReload = viewModel::onReloadWhenError,
        modifier = modifier
    )
}
