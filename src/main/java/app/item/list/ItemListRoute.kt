/*
 * Shows the commented-items feed in the paged feed screen, with a lifecycle effect tied to the
 * view model and a click handler wrapped by throttleFunction1.
 */
package app.item.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.throttleFunction1
import app.ui.PlaceholderState
import app.ui.buildTitleState
import jp.co.ixralia.fril.R

/**
 * The commented items: the paged feed screen on the commented items' view model; up calls
 * [navigateUp], an item to open goes to [onEvent].
 */
@Composable
fun ItemListRoute(
    navigateUp: () -> Unit,
    onEvent: (ItemEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ItemSoldStatusViewModel = viewModel(),
    placeholderState: PlaceholderState = buildTitleState(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect object is remembered on the same two keys as the DisposableEffect below, so a new
    // one is built exactly when the effect restarts.
    val lifecycleEffect = remember(lifecycleOwner, viewModel) { LifecycleObserverEffect(lifecycleOwner, viewModel) }
    DisposableEffect(viewModel, lifecycleOwner, effect = lifecycleEffect)
    PagedFeedScreen(
        R.string.title_mylist_commented_items,
        viewModel,
        throttleFunction1(viewModel::onClickAction),
        navigateUp,
        onEvent,
        modifier,
        placeholderState,
    )
}
