package jp.co.ixralia.fril.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette
import app.ui.ShimmerAnimator
import app.ui.ShimmerState
import app.ui.SpringDefaults
import B0.t0_2
import d0.M_2

/**
 * A [CompositionLocal] that provides [ShimmerAnimator]
 *
 * You must wrap a component that uses an [Modifier.drawShimmer] with [Shimmer] to work.
 */
private val shimmerLocal = staticCompositionLocalOf<ShimmerAnimator?> {
    // With no enclosing Shimmer, the provided value is null, so drawShimmer has no animator to
    // read from.
    null
}

/**
 * A component for Shimmer placeholder.
 *
 * This provides a [ShimmerAnimator] as [shimmerLocal].
 *
 * @param animationSpec animation spec of the shimmer
 * @param content children of this
 */
@Composable
fun Shimmer(
    animationSpec: M_2<Float> = SpringDefaults.floatSpring,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Built once per composition and bound to the composition's scope, so its coroutines are
    // cancelled when Shimmer leaves the tree.
    val animator = remember { ShimmerAnimator(scope, animationSpec) }
    // restarts the running animation when the spec changes
    animator.updateAnimationSpec(animationSpec)

    // Any composable inside content, at any depth, receives this same animator.
    CompositionLocalProvider(shimmerLocal provides animator, content = content)
}

/**
 * Draw a shimmer on the component this modifier is applied to.
 *
 * You must wrap a component that uses an [Modifier.drawShimmer] with [Shimmer] to work.
 */
fun Modifier.drawShimmer() = this then DrawShimmerElement(
    alpha = 1.0f,
    color = Color.g,
)

/**
 * Remembers a [ShimmerState] set up with the default shimmer colors and animation spec.
 */
@Composable
fun rememberShimmerState(): ShimmerState {
    // Reads the current value of a composition local, so the color is recomputed on every
    // recomposition rather than remembered.
    val shimmerColor = Color.b(ShimmerColorAlpha, t0_2.a_5.current.value)
    val state = remember { ShimmerState() }
    state.shimmerOffset = ColorPalette.shimmerBase
    state.shimmerColor = shimmerColor
    state.widthFraction = 1.0f
    state.alpha = SpringDefaults.floatSpring
    // Keyed on the remembered state, so the animation starts once and is not restarted when these
    // fields are reassigned.
    LaunchedEffect(state) {
        state.animate()
    }
    return state
}

/**
 * A very low alpha keeps the shimmer highlight faint over the base color.
 */
private const val ShimmerColorAlpha = 0.05f
