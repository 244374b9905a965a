/*
 * Forwards each SettingsEvent from the view model's event channel to onEffect. Collection runs
 * only while the lifecycle owner is at least STARTED, stops when it drops below that state, and
 * restarts when it returns.
 */
package app.settings.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@Composable
fun LifecycleCollector(
    viewModel: SearchConditionViewModel,
    lifecycleOwner: LifecycleOwner,
    onEffect: (SettingsEvent) -> Unit
) {
    // Keyed on lifecycleOwner, so a new owner cancels the old collection and starts a fresh one.
    LaunchedEffect(key1 = lifecycleOwner) {
        // receiveAsFlow takes each event out of the channel once, so events are never replayed
        // after a restart.
        val effectFlow = viewModel.eventChannel.receiveAsFlow()
        // Collect on this effect's scope, only while the owner is at least STARTED
        launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effectFlow.collect { effect: SettingsEvent ->
                    onEffect(effect)
                }
            }
        }
    }
}
