/*
 * Draws a colored shape over its content and fades it in and out. The shape's position and size
 * come from rect, whose values are fractions of the node's size. Changes to visibilityFlow are
 * collected in onAttach, which animates alphaAnimatable toward 1 or 0. draw reads that alpha and
 * skips the shape at zero, and the same alpha is passed to descendants. When useBaseline is set,
 * measure splits the child's height at its last baseline, and draw uses that split to place the
 * shape vertically.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.modifier.ModifierLocalMap
import androidx.compose.ui.modifier.ModifierLocalModifierNode
import androidx.compose.ui.modifier.modifierLocalMapOf
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import jp.co.ixralia.fril.ui.components.ModifierLocalAlpha
import jp.co.ixralia.fril.ui.components.shimmerAnimationSpec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ShapeBackgroundNode(
    visible: Boolean,
    color: Color,
    shape: Shape,
    rect: Rect,
    useBaseline: Boolean
) : Modifier.Node(), DrawModifierNode, LayoutModifierNode, ModifierLocalModifierNode {

    var color = color

    var shape = shape

    /**
     * These are fractions, not pixels: left 0.1 and width 0.5 on a node 200 px wide give x 20 and
     * width 100.
     */
    var rect = rect

    var useBaseline = useBaseline

    /**
     * Each new value restarts the fade in onAttach; collectLatest cancels any fade still running.
     */
    val visibilityFlow = MutableStateFlow(visible)

    /**
     * Starts at the end value for the first visibility, so the first collection produces no
     * visible fade.
     */
    val alphaAnimatable: Animatable<Float, AnimationVector1D> = Animatable(
        initialValue = if (visible) 1f else 0f,
        visibilityThreshold = 0.01f
    )

    // Exposes the current alpha to descendant nodes.
    override val providedValues: ModifierLocalMap = modifierLocalMapOf(ModifierLocalAlpha to alphaAnimatable::value)

    /**
     * Distance in pixels from the last baseline to the bottom edge; draw adds it to the shape's
     * top.
     */
    var baselineOffset = 0

    /**
     * When positive, this replaces the node height as the vertical scale for rect in draw.
     */
    var extraHeight = 0

    var lastSize: Size? = null

    var lastLayoutDirection: LayoutDirection? = null

    /**
     * Read only when lastSize is non-null, and lastSize is set in the same branch that assigns
     * this.
     */
    lateinit var lastOutline: Outline

    override fun ContentDrawScope.draw() {
        drawContent()
        // Skips all shape work once the fade has reached zero.
        if (alphaAnimatable.value <= 0f) return
        val height = if (extraHeight > 0) extraHeight.toFloat() else size.height
        val rectSize = Size(
            width = rect.width * size.width,
            height = rect.height * height
        )
        if (shape == RectangleShape) drawRect(
            color = color,
            topLeft = Offset(
                x = rect.left * size.width,
                y = rect.top * height + baselineOffset
            ),
            size = rectSize,
            alpha = alphaAnimatable.value
        ) else {
            // Builds a new outline only when the shape's pixel size or the layout direction
            // differs from the last draw; otherwise it reuses the cached one.
            val outline = if (lastSize == null || rectSize != lastSize || layoutDirection != lastLayoutDirection) shape.createOutline(rectSize, layoutDirection, this) else lastOutline
            // The translate ends with its block, since later drawing shares this canvas; the outline
            // is drawn with the animated alpha, like the rectangle path.
            translate(
                left = rect.left * size.width,
                top = rect.top * height + baselineOffset
            ) {
                drawOutline(outline, color, alpha = alphaAnimatable.value)
            }
            lastOutline = outline
            lastSize = rectSize
            lastLayoutDirection = layoutDirection
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // When useBaseline is false, the values from earlier passes stay in place, which starts at
        // zero.
        if (useBaseline) {
            // Splits the height at the last baseline: the part below it and the remaining part above.
            val alignmentLinePosition = placeable[LastBaseline]
            if (alignmentLinePosition != AlignmentLine.Unspecified) {
                // For example, height 100 with the baseline at 80 gives offset 20 and extraHeight
                // 60, so rect top 0 and height 1 draw from y 20 to y 80.
                baselineOffset = placeable.height - alignmentLinePosition
                extraHeight = alignmentLinePosition - baselineOffset
            } else {
                // With no baseline, the shape is measured against the full height from the top.
                baselineOffset = 0
                extraHeight = placeable.height
            }
        }
        // Reports the child's own size, so the background never changes the layout.
        return layout(
            placeable.width,
            placeable.height,
            placementBlock = PlaceAtOrigin(placeable)
        )
    }

    override fun onAttach() {
        // Runs in the node's coroutine scope, which is cancelled on detach, so collection stops
        // with the node.
        coroutineScope.launch {
            visibilityFlow.collectLatest {
                alphaAnimatable.animateTo(
                    targetValue = if (it) 1f else 0f,
                    animationSpec = shimmerAnimationSpec
                )
            }
        }
    }
}
