/*
 * Rebuilds a ToggleState from a saved pair: first is expanded, second is visible.
 */
package app.review

import kotlin.Pair

class ToggleStateRestore : Function1<Pair<Boolean, Boolean>, ToggleState> {
    override fun invoke(state: Pair<Boolean, Boolean>): ToggleState {
        return ToggleState(state.first, state.second)
    }
}
