/*
 * Jumps the owner's list state to the given item index without animation.
 */
package app.ui

private class CollectIntLambda(
    private val owner: PagerSwipeState
) {
    suspend operator fun invoke(index: Int) {
        owner.listState.scrollToItem(index)
    }
}
