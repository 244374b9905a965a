/*
 * Dialog body for brand search: it ties a BrandSearchHost presenter to the current lifecycle,
 * forwards the presenter's results to the dismiss and select callbacks, and draws the selection
 * list with a snackbar over it. A DisposableEffect adds the presenter as a lifecycle observer, and
 * its LifecycleObserverDisposable2 result removes it again. A LaunchedEffect runs the result
 * collector while the content stays composed. Each list interaction is routed to a presenter
 * method.
 */
package app.brand

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.SnackbarHost

@Composable
fun BrandSelectDialogContent(
    presenter: BrandSearchHost,
    onDismiss: () -> Unit,
    onSelected: (brandId: Int, brandName: String, isCustom: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    showBrandHeader: Boolean = false
) {
    val observerLifecycleOwner = LocalLifecycleOwner.current
    // This is assigned on every recomposition, so the presenter holds the handler of the current
    // composition.
    presenter.uriHandler = LocalUriHandler.current
    // The effect is keyed on presenter and owner. If either changes, dispose removes the old
    // observer before the new one is added, so the presenter is never registered twice.
    DisposableEffect(presenter, observerLifecycleOwner) {
        observerLifecycleOwner.lifecycle.addObserver(presenter)
        LifecycleObserverDisposable2(observerLifecycleOwner, presenter)
    }

    // Forwards the presenter's results to the dismiss and selection callbacks.
    LaunchedEffect(presenter, observerLifecycleOwner) {
        // The collector is cancelled when the content leaves composition and restarted when a key
        // changes. The callbacks it gets are the ones present when it launched.
        BrandSelectionCollector(presenter, observerLifecycleOwner, onDismiss, onSelected).collect()
    }

    // The surface takes up to 95% of the available height.
    Surface(
        modifier = modifier.fillMaxHeight(0.95f),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colors.surface,
        elevation = 16.dp
    ) {
        val uiState = presenter.uiState
        SelectionDialogs.SelectionList(
            uiState = uiState,
            onSearchQueryChange = presenter::onSearchQueryChange,
            onCustomBrandNameChanged = presenter::onCustomBrandNameChanged,
            onBrandClick = remember(presenter) { BrandClickHandler(presenter) },
            onAddCustomBrand = presenter::onAddCustomBrand,
            onReload = presenter::onReloadWhenError,
            showBrandHeader = showBrandHeader
        )
        // Because this Box comes after the list inside the Surface, the snackbar is drawn on top
        // of the list and anchored to the bottom.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            SnackbarHost(hostState = presenter.uiState.snackbarHelper)
        }
    }
}
