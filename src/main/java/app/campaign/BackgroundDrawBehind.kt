/*
 * Draws an image bitmap stretched over the whole draw area, clipped to a rectangle whose top
 * corners are square and whose bottom corners are rounded by smallSpacing. The clip is set between
 * a canvas save and restore, so it does not carry over into later drawing on the same canvas.
 */
package app.campaign

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import jp.co.ixralia.fril.ui.itemdetail.campaign.smallSpacing
import kotlin.math.roundToInt

internal class BackgroundDrawBehind(private val painter: ImageBitmap) :
        Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val roundedPath = Path()
        val width = drawScope.size.width
        val height = drawScope.size.height
        val left = 0f
        val top = 0f
        val right = width
        val bottom = height
        // RoundRect takes its corners in the order top-left, top-right, bottom-right, bottom-left,
        // so only the bottom corners get these radii. For example, a spacing of 8dp at density 2
        // gives 16px radii.
        val cornerSize = drawScope.run { smallSpacing.toPx() }.let { CornerRadius(it, it) }
        val cornerRadius = drawScope.run { smallSpacing.toPx() }.let { CornerRadius(it, it) }
        val topLeft = CornerRadius.Zero
        val topRight = CornerRadius.Zero
        roundedPath.addRoundRect(RoundRect(left, top, right, bottom, topLeft, topRight, cornerSize, cornerRadius))

        // Clip to the rounded path while drawing, then restore the canvas and size
        val canvasHelper = drawScope.drawContext
        val sc = canvasHelper.size
        canvasHelper.canvas.save()
        try {
            canvasHelper.transform.clipPath(roundedPath, ClipOp.Intersect)
            drawScope.drawImage(
                    image = painter,
                    dstSize = IntSize(
                            drawScope.size.width.roundToInt(),
                            drawScope.size.height.roundToInt()
                    )
            )
        } finally {
            // This runs in finally, so the canvas clip and the recorded size are put back even if
            // drawing throws.
            canvasHelper.canvas.restore()
            canvasHelper.size = sc
        }
    }
}
