/*
 * Builds the transition for Boolean-keyed animated content: the new content fades in while the old
 * content fades out, both on a default spring, whatever the initial and target states are.
 */
package app.itemlist.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

internal object ContentTransitionLambda : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {

    /**
     * 表示切り替え時のアニメーション
     */
    override fun invoke(
        scope: AnimatedContentTransitionScope<Boolean>
    ) = fadeIn(animationSpec = spring()) togetherWith fadeOut(animationSpec = spring())
}
