/*
 * Picks the AnimatedContent transition by target state. Moving into Loading uses tweenSpec, and
 * every other target uses springSpec, whatever state it leaves.
 */
package app.feed6

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import app.ui2.springSpec
import app.ui2.tweenSpec

internal class LoadStateKeyMapper : (AnimatedContentTransitionScope<ComposableSettingsItems>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<ComposableSettingsItems>): ContentTransform {
        return if (scope.targetState == ComposableSettingsItems.Loading) tweenSpec else springSpec
    }
}
