/*
 * A modifier node that paints one of two paths behind its content, scales its whole layer by an
 * animated value and reports a content description. New values arrive through updateValues, which
 * writes visibleState. The draw step reads that state to choose the path, updateColors combines it
 * with selected to set the paint, and the coroutine started in onAttach watches it to run or snap
 * the scale animation. updateColors runs in init, so the paint is set before the first draw.
 */
package app.ui

import android.graphics.Paint
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Constraints
import jp.co.ixralia.fril.ui.components.colorSelected
import jp.co.ixralia.fril.ui.components.colorSelectedDisabled
import jp.co.ixralia.fril.ui.components.colorUnselected
import jp.co.ixralia.fril.ui.components.colorUnselectedDisabled
import jp.co.ixralia.fril.ui.components.heartFilledPath
import jp.co.ixralia.fril.ui.components.heartOutlinePath
import jp.co.ixralia.fril.ui.components.iconSize
import jp.co.ixralia.fril.ui.components.likeAnimationSpec
import jp.co.ixralia.fril.ui.components.shadowColor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CheckmarkNode(
    var contentDescription: String,
    liked: Boolean,
    withShadow: Boolean
): Modifier.Node(), DrawModifierNode, LayoutModifierNode, SemanticsModifierNode {

    var selected = withShadow
    val visibleState = mutableStateOf(liked)
    /**
     * Starts at 1f with 0.01f as its visibility threshold; its value is read inside the layer
     * block in measure.
     */
    val alphaAnimatable = Animatable(1f, 0.01f)
    val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    init {
        updateColors()
    }

    override fun ContentDrawScope.draw() {
        val scale = drawContext.density.density
        // The factor is the node's width over iconSize in pixels, times density. For example,
        // iconSize of 24 dp at density 2 is 48 px, so a 96 px wide node gives (96 / 48) × 2 = 4.
        val canvasScalingFactor = (size.width / iconSize.toPx()) * scale

        // The scale applies to the path and drawContent; the canvas is restored after them.
        drawContext.canvas.nativeCanvas.save()
        drawContext.canvas.nativeCanvas.scale(canvasScalingFactor, canvasScalingFactor)

        drawContext.canvas.nativeCanvas.drawPath(
            if(visibleState.value) { heartOutlinePath } else heartFilledPath,
            paint
        )

        // Child content is drawn after the path, so it sits on top and is scaled with it.
        drawContent()
        drawContext.canvas.nativeCanvas.restore()
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)

        // The reported size equals the child's. The scale is applied in a graphics layer, so it
        // changes only how the content is drawn, and reading the animated value there updates the
        // layer without re-measuring.
        return layout(placeable.width, placeable.height) {
            // scale the content with the animated value
            placeable.placeWithLayer(0, 0) {
                scaleX = alphaAnimatable.value
                scaleY = alphaAnimatable.value
            }
        }
    }

    override fun onAttach() {
        // The node's coroutineScope is cancelled on detach, and collectLatest cancels a running
        // animation when a newer value arrives. isInitialValue is local, so each attach skips its
        // first emission again.
        coroutineScope.launch {
            var isInitialValue = true
            snapshotFlow { visibleState.value }
                .collectLatest { addButtonPressed ->
                    if (isInitialValue) {
                        // the first emission is the current value, only later changes animate
                        isInitialValue = false
                    } else if(addButtonPressed) {
                        alphaAnimatable.animateTo(1f, likeAnimationSpec)
                    } else {
                        alphaAnimatable.snapTo(1f)
                    }
                }
        }
    }

    fun updateColors() {
        // The first matching branch wins, so a true visibleState picks between the two selected
        // colours by selected, and a false one picks between the two unselected colours.
        val color = when {
            visibleState.value && !selected -> colorSelectedDisabled
            visibleState.value -> colorSelected
            selected -> colorUnselectedDisabled
            else -> colorUnselected
        }

        paint.color = color.toArgb()

        if(selected) {
            paint.setShadowLayer(2f, 0f, 0f, shadowColor.toArgb())
        } else {
            paint.clearShadowLayer()
        }
    }

    /**
     * Takes the element's new values; a change of liked starts the bounce (see onAttach).
     */
    fun updateValues(contentDescription: String, liked: Boolean, withShadow: Boolean) {
        this.contentDescription = contentDescription
        visibleState.value = liked
        selected = withShadow
        updateColors()
        // Paint and contentDescription are plain fields rather than snapshot state, so draw and
        // semantics must be invalidated by hand after they change.
        invalidateDraw()
        invalidateSemantics()
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        this.contentDescription = this@CheckmarkNode.contentDescription
    }
}
