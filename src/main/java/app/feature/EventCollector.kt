/*
 * Passes each value received by an i_2 wrapper, attached through viewModel.disposable.h().a(),
 * straight to onEvent.
 */
package app.feature

import ch.h
import ch.i_2

internal class EventCollector(
    private val viewModel: SingleSelectViewModel,
    private val onEvent: (SingleSelectAction) -> Unit,
) {
    suspend fun collect() {
        viewModel.disposable.h()
            .a(i_2 { event -> onEvent(event) })
    }
}
