package app.sizegroup

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import app.itemdetail.SizeGroup
import kotlinx.coroutines.flow.receiveAsFlow

@Composable
private fun CollectUiStateEffect(
    viewModel: SelectMultipleSizesViewModel,
    lifecycleOwner: LifecycleOwner,
    onSizeSelected: (SizeGroup?, List<Int>) -> Unit
) {
    // Events are collected only while the lifecycle is in its active state; the flow is received
    // from a channel, so each event is delivered once.
    launchAndRepeatWithViewLifecycle(flow = viewModel.eventFlow.receiveAsFlow(), lifecycleOwner = lifecycleOwner) {
        when(it) {
            is SelectMultipleSizesUiEvent.SizeSelection -> {
                // A null size means no size group was chosen; an empty id list means no narrower
                // set of sizes.
                onSizeSelected(it.size, it.sizeIds)
            }
        }
    }
}
