/*
 * Chooses the AnimatedContent transition from the destination state: moving to PageState.Loading
 * uses tweenSpec, and any other target uses springSpec.
 */
package app.feed5

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import app.ui2.springSpec
import app.ui2.tweenSpec

class LoadingTransitionSelector : Function1<AnimatedContentTransitionScope<PageState>, ContentTransform> {
    override fun invoke(content: AnimatedContentTransitionScope<PageState>): ContentTransform {
        // Only the target is checked, so leaving Loading for Content still uses springSpec.
        val selection = when (content.targetState == PageState.Loading) {
            true -> tweenSpec
            else -> springSpec
        }

        return selection
    }
}
