package album.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.coroutineScope

internal suspend fun CollectStateEffect(
    viewModel: ImagePickerViewModel,
    lifecycleOwner: LifecycleOwner,
    onCollect: (ImagePickerViewModel.PickState) -> Unit
) {
    val stateFlow = viewModel.eventChannel.receiveAsFlow()
    // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so onCollect
    // never runs while the owner is stopped; run in the caller's scope, it ends with the effect.
    coroutineScope {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            stateFlow.collect { onCollect(it) }
        }
    }
}
