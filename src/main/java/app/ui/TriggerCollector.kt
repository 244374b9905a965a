/*
 * Collector that runs the callback currently held in onPageChanged for each true value; false
 * values are ignored.
 */
package app.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class TriggerCollector(
    private val onPageChanged: State<() -> Unit>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) onPageChanged.value()
    }
}
