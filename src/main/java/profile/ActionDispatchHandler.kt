/*
 * Routes profile actions: only ItemClicked reaches onSelect, carrying its SalesFilter, and every
 * other action is dropped.
 */
package profile

import androidx.compose.animation.core.MutableTransitionState

class ActionDispatchHandler(
    private val onSelect: (SalesFilter) -> Unit,
    private val loading: MutableTransitionState<Boolean>
) : (ProfileAction) -> Unit {
    override fun invoke(action: ProfileAction) {
        when (action) {
            is ProfileAction.ItemClicked -> {
                val filter = action.type
                onSelect(filter)
            }
            else -> Unit
        }
        // Runs after the when for any action, ignored ones included, so loading is driven toward
        // false.
        loading.targetState = false
    }
}
