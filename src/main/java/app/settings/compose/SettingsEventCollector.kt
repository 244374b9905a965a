/*
 * Forwards settings screen events, built from the view model's error channel, to callback while
 * the host lifecycle is active.
 */
package app.settings.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.ui.settings.SettingsScreenEvent
import jp.co.ixralia.fril.ui.settings.SettingsViewModel
import kotlinx.coroutines.launch

@Composable
public fun SettingsEventCollector(
    viewModel: SettingsViewModel,
    host: LifecycleOwner,
    callback: (SettingsScreenEvent) -> Unit,
) {
    // Changing viewModel or host cancels and restarts the collection, and leaving composition
    // cancels it.
    LaunchedEffect(viewModel, host) {
        val flow = ch.j_2.h(viewModel.errorChannel)
        // Collect only while the host is at least STARTED
        launch {
            // Collection is cancelled below STARTED, and a new collect begins each time the host
            // returns to STARTED.
            host.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { event ->
                    callback(event)
                }
            }
        }
    }
}
