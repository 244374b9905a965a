/*
 * Paints a shimmer: a flat background rectangle under a diagonal highlight band whose position
 * follows the sweep animatable as it goes from 0 to 1. Each onDraw sets isDrawing to true, and
 * that wakes animateLoop, so the band only moves once the painter has been drawn and animateLoop
 * is running in a coroutine. Alpha and the colour filter come in through the Painter API and are
 * applied to both rectangles.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.PI
import kotlin.math.tan

internal class GradientSweepPainter : Painter() {
    private var alpha: Float = 1f
    private var colorFilter: ColorFilter? = null
    var background: Color = Color.Unspecified
    var highlight: Color = Color.Unspecified
    var sizeFactor = 1.0f
    var animationSpec: AnimationSpec<Float> = infiniteRepeatable(tween(easing = LinearEasing), RepeatMode.Restart)

    private val isDrawing = MutableStateFlow(false)
    /**
     * Sweep progress from 0 to 1, where 0.01 is the visibility threshold given to Animatable.
     */
    private val sweep = Animatable(0f, 0.01f)

    /**
     * Returning true tells Painter that alpha is applied here in onDraw, so it is not applied
     * again outside.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * With no intrinsic size, the painter fills whatever bounds it is drawn into.
     */
    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        isDrawing.value = true
        drawRect(background, alpha = alpha, colorFilter = colorFilter)

        //Calculate the parallelogram
        val width = size.width * sizeFactor
        val height = size.height
        val angle = (PI / 3.0).toFloat()    // 60 degree in radian
        // The band travels the full width plus the slant and its own width. For a 300 by 100 area
        // with sizeFactor 1, this is 100/tan(60°) ≈ 57.7, plus 300, plus 300, giving about 657.7,
        // so a sweep of 0.5 gives a shift of about 328.9.
        val parallelogramWidth = (height / tan(angle)) + size.width + width
        val shift = parallelogramWidth * sweep.value

        // Draw gradient
        drawRect(
            brush = Brush.linearGradient(
                0f to Color.Transparent,
                0.48f to highlight,
                0.52f to highlight,
                1f to Color.Transparent,
                start = Offset(shift - width, ((-width) / tan(angle))),
                end = Offset(shift, 0f)
            ),
            colorFilter = colorFilter,
            alpha = alpha
        )
    }

    /**
     * Waits for the first draw, then runs the sweep 0 to 1 with [animationSpec] (repeated forever
     * with linear easing unless set otherwise). This call never returns normally.
     */
    suspend fun animateLoop(): Nothing {
        // The collector ignores false and starts animateTo on the first true value. With the
        // default infinite spec that call never finishes, so the collection never proceeds past
        // it.
        isDrawing.collect {
            if (it) {
                sweep.animateTo(
                    targetValue = 1f,
                    animationSpec = animationSpec
                )
            }
        }
    }
}
