/*
 * Suspends while the owning PagerState animates to the stored page index with
 * PagerState.scrollAnimationSpec.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

private class AnimateFloatLambda(
    private val owner: PagerState,
    private val index: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.animateToPage(
            index,
            PagerState.scrollAnimationSpec,
        )
    }
}
