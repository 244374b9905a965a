package app.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.AlertContainer
import jp.co.ixralia.fril.ui.components.containerStyle

@Composable
fun CategorySizeContent(
    viewModel: CategorySizeViewModel,
    onCategorySelected: (SelectCategoryAction) -> Unit,
    modifier: Modifier
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The view model observes this lifecycle. It is re-registered when the view model or owner
    // changes, and removed on dispose so an old owner does not keep it.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }

    // Events are only delivered while the lifecycle is at least STARTED. Collection stops below
    // STARTED and restarts on return, and it restarts if the callback changes.
    LaunchedEffect(viewModel, lifecycleOwner, onCategorySelected) {
        viewModel.eventFlow
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { action ->
                onCategorySelected(action)
            }
    }

    AlertContainer(
        modifier.containerStyle(),
        null,
        Color.Transparent,
        Color.Transparent,
        0f
    ) {
        CategorySizeList(viewModel)
    }

}
