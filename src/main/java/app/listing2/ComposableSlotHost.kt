package app.listing2

import androidx.compose.runtime.Composable

/**
 * Runs the held composable once in the caller's composition.
 */
@Composable
fun ComposableSlotHost(slot: G0.v0_2<@Composable () -> Unit>) {
    slot.value()
}
