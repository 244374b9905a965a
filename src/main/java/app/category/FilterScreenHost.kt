/*
 * Hosts the filter screen in a dialog surface at 95% width and ties the view model to the
 * composition's lifecycle. While the host is in composition, the view model is registered as a
 * lifecycle observer, and each event read from its channel is forwarded to onResult.
 */
package app.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import app.ui.AlertDialogSurface
import jp.co.ixralia.fril.ui.components.sizeFractionWidth95
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
internal fun FilterScreenHost(
    viewModel: SelectMultipleChildCategoriesViewModel,
    onResult: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Because the effect is keyed on both values, a new view model or owner removes the old
    // observer before the new one is added.
    DisposableEffect(viewModel, lifecycleOwner) {
        val observer = viewModel
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    LaunchedEffect(viewModel, lifecycleOwner, onResult) {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, and
        // receiveAsFlow hands each event to a single collector.
        viewModel.eventFlow.receiveAsFlow()
            .flowWithLifecycle(lifecycle = lifecycleOwner.lifecycle)
            .onEach { event -> onResult(event) }
            .launchIn(this)
    }

    AlertDialogSurface(
        modifier = modifier.sizeFractionWidth95(),
        content = { FilterScreenContent(viewModel) }
    )
}
