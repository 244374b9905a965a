/*
 * A suspend function object, run with a coroutine scope, that animates the value to 1f when
 * enabled and 0.8f otherwise, using the given spec.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/**
 * [enabled] に応じて [animatable] を 1f または 0.8f へアニメーションさせるサスペンドラムダ。
 */
class FadeAnimationLambda(
    val animatable: Animatable<Float, AnimationVector1D>,
    val enabled: Boolean,
    val animationSpec: AnimationSpec<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is not used; animateTo suspends until the target is reached or another
        // animation interrupts it.
        animatable.animateTo(if (enabled) 1f else 0.8f, animationSpec)
    }
}
