/*
 * Shows the category size picker in a dialog surface and ties the view model to the host
 * lifecycle. The view model is registered as a lifecycle observer only while this composable is in
 * composition. Its one-shot events are collected only while the lifecycle is at least STARTED, and
 * each one is forwarded to onCategorySelected.
 */
package app.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import app.ui.AlertDialogSurface
import jp.co.ixralia.fril.ui.components.sizeFractionWidth95

@Composable
fun CategorySizeContent(
    viewModel: CategorySizeViewModel,
    onCategorySelected: (SelectCategoryAction) -> Unit,
    modifier: Modifier
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both values, so a new view model or owner removes the observer from the old
    // lifecycle before adding it to the new one.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }

    LaunchedEffect(viewModel, lifecycleOwner, onCategorySelected) {
        // Stopping collection below STARTED does not close the channel, so events sent meanwhile
        // are delivered once the screen is started again.
        viewModel.eventFlow.receiveAsFlow()
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { action ->
                onCategorySelected(action)
            }
    }

    AlertDialogSurface(modifier.sizeFractionWidth95()) {
        CategorySizeList(viewModel)
    }

}
