package jp.co.ixralia.fril.ui.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.theme.ColorPalette
import app.ui.AnimatedCounter
import app.ui.GradientSweepPainter
import app.ui.floatSpring

/**
 * A [CompositionLocal] that provides [AnimatedCounter]
 *
 * You must wrap a component that uses an [Modifier.drawShimmer] with [Shimmer] to work.
 */
internal val shimmerLocal = staticCompositionLocalOf<AnimatedCounter?> {
    // With no enclosing Shimmer, the provided value is null, so drawShimmer has no animator to
    // read from.
    null
}

/**
 * A component for Shimmer placeholder.
 *
 * This provides a [AnimatedCounter] as [shimmerLocal].
 *
 * @param animationSpec animation spec of the shimmer
 * @param content children of this
 */
@Composable
fun Shimmer(
    animationSpec: AnimationSpec<Float> = floatSpring,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Built once per composition and bound to the composition's scope, so its coroutines are
    // cancelled when Shimmer leaves the tree.
    val animator = remember { AnimatedCounter(scope, animationSpec) }
    // a changed spec is taken up the next time the shimmer starts
    animator.animationSpec = animationSpec

    // Any composable inside content, at any depth, receives this same animator.
    CompositionLocalProvider(shimmerLocal provides animator, content = content)
}

/**
 * Draw a shimmer on the component this modifier is applied to.
 *
 * You must wrap a component that uses an [Modifier.drawShimmer] with [Shimmer] to work.
 */
fun Modifier.drawShimmer() = this then DrawShimmerElement(
    shimmerWidthFraction = 1.0f,
    centerColor = Color.Unspecified,
)

/**
 * Remembers a [GradientSweepPainter] set up with the default shimmer colors and animation spec.
 */
@Composable
fun rememberShimmerState(): Painter {
    // Reads the current value of a composition local, so the color is recomputed on every
    // recomposition rather than remembered.
    val shimmerColor = LocalContentColor.current.copy(alpha = ShimmerColorAlpha)
    val state = remember { GradientSweepPainter() }
    state.background = ColorPalette.shimmerBase
    state.highlight = shimmerColor
    state.sizeFactor = 1.0f
    state.animationSpec = floatSpring
    // Keyed on the remembered state, so the animation starts once and is not restarted when these
    // fields are reassigned.
    LaunchedEffect(state) {
        state.animateLoop()
    }
    return state
}

/**
 * A very low alpha keeps the shimmer highlight faint over the base color.
 */
private const val ShimmerColorAlpha = 0.05f
