/*
 * Builds the animated-content transition: the new content fades in while the old content fades out
 * at the same time.
 */
package app.listing2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

class ContentFadeSpec : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        // Both fades use default spring specs, so their timing follows spring physics, not a fixed
        // duration.
        return fadeIn(spring()) togetherWith
                fadeOut(spring())
    }
}
