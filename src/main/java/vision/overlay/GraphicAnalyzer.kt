/*
 * Scans barcodes in each camera frame and draws the results on a GraphicOverlay. analyze wraps the
 * frame and its rotation into an InputImage for the scanner. On success it clears the overlay,
 * adds one BarcodeGraphic per detected item and requests a redraw; the listener hears only
 * non-empty results or failures. Each path closes the frame so the camera can deliver the next
 * one.
 */
package vision.overlay

import android.graphics.Rect
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import barcode.overlay.BarcodeGraphic
import barcode.overlay.BarcodeScannerGraphic
import com.google.mlkit.vision.common.InputImage

abstract class GraphicAnalyzer<T>(val graphicOverlay: GraphicOverlay) : ImageAnalysis.Analyzer {
    var listener: OnResultListener<T>? = null

    @ExperimentalGetImage
    final override fun analyze(imageProxy: ImageProxy) {
        // Frames with no underlying media image are skipped after closing the proxy.
        val mediaImage = imageProxy.image ?: run {
            imageProxy.close()
            return
        }
        // Crop rect of the frame, or the whole frame when none is set
        val imageRect = Rect(imageProxy.cropRect)
        val inputImage =
            InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        (this as BarcodeScannerGraphic).let {
            it.scanner.process(inputImage)
        }.addOnSuccessListener {
            // Graphics are changed only under the overlay lock, which onDraw also holds while
            // drawing.
            synchronized(graphicOverlay.lock) {
                graphicOverlay.graphics.clear()
            }
            graphicOverlay.postInvalidate()
            for (detectedItem in it) {
                val graphic = BarcodeGraphic(graphicOverlay, imageRect, detectedItem)
                synchronized(graphicOverlay.lock) {
                    graphicOverlay.graphics.add(graphic)
                }
            }
            if (it.isNotEmpty()) listener?.onResult(Result.success(it))
            graphicOverlay.postInvalidate()
            // Closing waits until the scan task completes, because the scanner reads the media
            // image after analyze has returned.
            imageProxy.close()
        }.addOnFailureListener {
            listener?.onResult(Result.failure(it))
            imageProxy.close()
        }
    }

    interface OnResultListener<T> {
        fun onResult(result: Result<T>)
    }
}
