/*
 * Invokes the composable stored in the slot; assigning a new value recomposes this.
 */
package app.listing2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ComposableSlotWrapper(slot: MutableState<@Composable () -> Unit>) {
    slot.value()
}
