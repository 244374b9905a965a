/*
 * Modifier node that lays out its child unchanged, then paints a diagonal shimmer band over the
 * drawn content. The band's position comes from animation.currentProgress() at draw time. SrcAtop
 * blending keeps the band only where content already has pixels. Attaching runs StateInitAction
 * inside observeReads; when those reads change, the node detaches and attaches again.
 */
package app.ui

import androidx.compose.material.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.Constraints
import kotlin.math.tan

internal class ShimmerNode : Modifier.Node(), LayoutModifierNode, DrawModifierNode,
    CompositionLocalConsumerModifierNode, ObserverModifierNode {

    /**
     * Color.Unspecified selects the content-color fallback in draw.
     */
    var centerColor: Color = Color.Transparent
    /**
     * Band width as a fraction of the node's width.
     */
    var shimmerWidthFraction = 0f

    @JvmField
    var animation: AnimatedCounter? = null

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height, placementBlock = CategoryEvent(placeable))
    }

    override fun ContentDrawScope.draw() {
        drawContent()

        var sweepColor = centerColor
        if (sweepColor == Color.Unspecified) {
            // Unspecified color: fall back to a faint tint of the current content color.
            sweepColor = currentValueOf(LocalContentColor).copy(alpha = 0.05f)
        }

        val bandWidth = size.width * shimmerWidthFraction
        val width = size.width
        val height = size.height

        // Sweep angle of 60 degrees, in radians.
        val angle = 1.0471976f.toDouble()
        // Horizontal distance the band covers in one sweep: width 300, height 173 and fraction 0.2
        // give about 100 + 300 + 60 = 460.
        val travel = height / tan(angle).toFloat() + width + bandWidth
        // animation must be non-null while drawing; progress 0.5 of 460 puts the band's end at x
        // 230.
        val progress = animation!!.currentProgress() * travel

        // The sweep color forms a narrow band between the two edge colors.
        val edgeColor = Color.Transparent
        val sweepColors = arrayOf(
            0f to edgeColor,
            0.48f to sweepColor,
            0.52f to sweepColor,
            1f to edgeColor,
        )

        // The gradient runs from (progress - bandWidth, -bandWidth / tan) to (progress, 0), which
        // tilts the band; the sweep color fills only its middle 4%.
        val brush = Brush.linearGradient(
            *sweepColors,
            start = Offset(progress - bandWidth, -bandWidth / tan(angle).toFloat()),
            end = Offset(progress, 0f),
        )

        drawRect(brush, blendMode = BlendMode.SrcAtop)
    }

    override fun onAttach() {
        // Reads made in StateInitAction are observed, so changes to them call
        // onObservedReadsChanged.
        observeReads { StateInitAction(this).invoke() }

        // animation must be non-null here, after StateInitAction has run.
        animation!!.stop()
    }

    override fun onDetach() {
        animation!!.start()
        // Cleared after start, so it must be set again before the next attach or draw.
        animation = null
    }

    override fun onObservedReadsChanged() {
        onDetach()
        onAttach()
    }
}
