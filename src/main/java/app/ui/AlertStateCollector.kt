/*
 * Suspend function object that watches state.currentValue through snapshotFlow and passes each new
 * value to state.onValueChanged, cancelling an unfinished handler when a newer value arrives.
 */
package app.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class AlertStateCollector(val state: AlertState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { state.currentValue }.collectLatest { state.onValueChanged(it) }
    }

}
