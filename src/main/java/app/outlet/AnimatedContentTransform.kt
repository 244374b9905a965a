/*
 * Supplies an AnimatedContent transition as a class that ignores its scope argument and always
 * returns the shared springSpec.
 */
package app.outlet

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import app.ui2.springSpec

class AnimatedContentTransform<S> : (AnimatedContentTransitionScope<S>) -> ContentTransform {
    override fun invoke(t: AnimatedContentTransitionScope<S>): ContentTransform {
        return springSpec
    }
}
