package album.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal fun CollectStateEffect(
    viewModel: ImagePickerViewModel,
    lifecycleOwner: LifecycleOwner,
    onCollect: (ImagePickerViewModel.PickState) -> Unit
) {
    val stateFlow = viewModel.eventChannel.receiveAsFlow()
    // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so onCollect
    // never runs while the owner is stopped.
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            stateFlow.collect { onCollect(it) }
        }
    }
}
