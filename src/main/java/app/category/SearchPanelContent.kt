/*
 * Composes the root-category picker. The view model stays registered as a lifecycle observer while
 * this is in composition. Its events reach onItemAction only while the lifecycle is at least
 * STARTED. Each page callback is bound to a view model method.
 */
package app.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.messaging.UiString
import app.ui.AlertDialogSurface
import jp.co.ixralia.fril.ui.components.sizeFractionWidth95
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Hosts the root-category picker in a dialog surface (95% wide), wiring lifecycle observation and
 * event collection before drawing the page.
 */
@Composable
fun SearchPanelContent(
    viewModel: SelectRootCategoryViewModel,
    onItemAction: (CategoryEvent2) -> Unit,
    modifier: Modifier,
) {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both values, so a new view model or owner first removes the old observer, then adds
    // the new one.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }
    // Also keyed on onItemAction, so passing a new lambda instance cancels and restarts event
    // collection.
    LaunchedEffect(viewModel, lifecycleOwner, onItemAction) {
        // receiveAsFlow gives each event to one collector only, so events are consumed once and
        // never replayed.
        val events = viewModel.events.receiveAsFlow()
        launch {
            // Collection is cancelled below STARTED and starts again each time the lifecycle
            // returns to STARTED.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { onItemAction(it) }
            }
        }
    }
    AlertDialogSurface(modifier.sizeFractionWidth95()) {
        CategoryPage(
            viewModel.uiState,
            viewModel::onReloadWhenError,
            viewModel::onSearchQueryChange,
            viewModel::onRootCategoryClick,
            viewModel::onSearchResultClick,
            viewModel::onSuggestionClick,
            // Opens the forbidden items section of the web guide, on the current host.
            onSelectAll = {
                viewModel.eventChannel.trySend(
                    CategoryEvent2.WebLinkClicked(
                        UiString.StringRes(2131952128),
                        viewModel.serverEnvRepository.value.hostEnv.webBaseUrl + "/guide/manners#forbidden_items",
                    )
                )
            },
        )
    }
}
