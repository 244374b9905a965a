/*
 * Ends a swipe by clearing dragging and passing value to offsetAnimatable.j, then copies
 * flingState, which must hold a Boolean, into expanded.
 */
package app.ui

internal class ProgressUpdateLambda(
    private val state: SwipeState
) : suspend (Zg.J_2, Float) -> Unit {

    override suspend fun invoke(scope: Zg.J_2, value: Float) {
        state.dragging.value = false
        state.offsetAnimatable.j(null, value)
        
        val isExpanded = state.flingState.value as Boolean
        state.expanded.value = isExpanded
    }
}
