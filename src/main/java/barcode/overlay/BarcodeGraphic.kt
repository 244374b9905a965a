/*
 * Draws a white rounded outline around one detected barcode on a GraphicOverlay. Each draw call
 * writes the preview size and scale mode onto the overlay. It then scales the barcode's bounding
 * box by the overlay's scale and centers it using offsets, so crop coordinates land on the
 * overlay.
 */
package barcode.overlay

import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import com.google.mlkit.vision.barcode.common.Barcode
import kotlin.math.ceil
import vision.overlay.GraphicOverlay

class BarcodeGraphic(
    private val graphicOverlay: GraphicOverlay,
    private val cropRect: Rect,
    private val barcode: Barcode,
) : GraphicOverlay.Graphic() {

    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4.0f
    }

    override fun draw(canvas: Canvas) {
        // A barcode without a bounding box draws nothing.
        val rect = barcode.boundingBox ?: return

        // Landscape keeps the crop's width and height, while portrait swaps them. For example, a
        // 640×480 crop becomes a 480×640 preview.
        val previewSize = if (graphicOverlay.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Size(cropRect.width(), cropRect.height())
        } else {
            Size(cropRect.height(), cropRect.width())
        }
        graphicOverlay.previewWidth = previewSize.width
        graphicOverlay.previewHeight = previewSize.height

        graphicOverlay.scaleMode = 1

        // The offsets center the scaled preview inside the overlay. For example, an overlay width
        // of 1080 and a preview width of 480 at scale 2.0 give (1080 − 960) / 2 = 60.
        val offsetX = (graphicOverlay.width - ceil(graphicOverlay.previewWidth * graphicOverlay.scale)).toFloat() / 2
        val offsetY = (graphicOverlay.height - ceil(graphicOverlay.previewHeight * graphicOverlay.scale)).toFloat() / 2

        val adjustedRect = RectF().apply {
            // Each edge is scaled first and then shifted by its axis offset.
            left = rect.left * graphicOverlay.scale + offsetX
            top = rect.top * graphicOverlay.scale + offsetY
            right = rect.right * graphicOverlay.scale + offsetX
            bottom = rect.bottom * graphicOverlay.scale + offsetY
        }

        // Mirror the box horizontally when the overlay is in scale mode 0
        if (graphicOverlay.scaleMode == 0) {
            val center = graphicOverlay.width.toFloat() / 2
            // Reflects both edges about the center. With a width of 1000 (center 500), a left of
            // 100 becomes 900 and a right of 300 becomes 700.
            adjustedRect.left = center - adjustedRect.left + center
            adjustedRect.right = center - (adjustedRect.right - center)
        }
        // Corners use an 8-pixel radius on both axes, drawn with the 4-pixel white stroke paint.
        canvas.drawRoundRect(adjustedRect, 8.0f, 8.0f, paint)
    }
}
