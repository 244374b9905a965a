/*
 * Exposes the current value of a Compose State as an untyped property.
 */
package app.feed5

import androidx.compose.runtime.State

class ValueReference(
    val state: State<*>,
) {
    val value get() = state.value
}
