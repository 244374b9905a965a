/*
 * Renders the picker body inside an alert dialog surface and, alongside it, relays selection
 * events from the view model to the caller's callback. The collecting effect restarts when the
 * view model, lifecycle owner or callback changes.
 */
package app.sizegroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.itemdetail.SizeGroup
import app.ui.AlertDialogSurface
import kotlinx.coroutines.flow.receiveAsFlow
import jp.co.ixralia.fril.ui.components.sizeFractionWidth95

@Composable
fun SizeSheetContent(
    viewModel: SizeGroupViewModel,
    onSizeGroupSelected: (SizeGroup) -> Unit,
    lifecycleCheckHelper: Modifier,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel, lifecycleOwner, onSizeGroupSelected) {
        // Forwards selection events only while the screen is at least started
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // receiveAsFlow lets each event be taken once, by a single collector.
            viewModel.eventChannel.receiveAsFlow().collect { event ->
                if (event is SizeGroupSelection.SelectedSizeGroup) {
                    onSizeGroupSelected(event.sizeGroup)
                }
            }
        }
    }

    AlertDialogSurface(
        modifier = lifecycleCheckHelper.sizeFractionWidth95(),
    ) {
        SizeSelectScreenBody(viewModel)
    }
}
