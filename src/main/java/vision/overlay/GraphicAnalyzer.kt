package vision.overlay

import Aa.a_2
import android.graphics.Rect
import barcode.overlay.BarcodeGraphic
import barcode.overlay.BarcodeScannerGraphic
import E.I_2
import E.m0_2
import M7.j_2
import za.d_2

/**
 * Only works when the subclass is a BarcodeScannerGraphic, since the analyzer casts itself to that
 * type to reach the scanner.
 */
abstract class GraphicAnalyzer<T>(val graphicOverlay: GraphicOverlay) : I_2.a_2 {
    var listener: OnResultListener<T>? = null

    final override fun a(imageProxy: m0_2) {
        // Frames with no underlying media image are skipped without closing the proxy.
        val mediaImage = imageProxy.b.e1() ?: return
        // Crop rect of the frame, or the whole frame when none is set
        val imageRect = synchronized(imageProxy.d) {
            imageProxy.f?.let { Rect(it) }
                ?: Rect(0, 0, imageProxy.g, imageProxy.h)
        }
        val inputImage =
            a_2.b(mediaImage, imageProxy.e.d())
        (this as BarcodeScannerGraphic).let {
            it.scanner.b(inputImage).s(
                d_2(
                    it.scanner,
                    inputImage.c,
                    inputImage.d
                )
            )
        }.g(j_2.a) {
            // Old graphics are cleared before the new results are added, so the overlay shows only
            // the latest frame.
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
            // Listeners hear only non-empty successes; an empty result still clears the overlay.
            if (it.isNotEmpty()) listener?.onResult(Result.success(it as T))
            graphicOverlay.postInvalidate()
            // The proxy is closed on both success and failure so the camera can deliver the next
            // frame.
            imageProxy.close()
        }.d {
            listener?.onResult(Result.failure(it))
            imageProxy.close()
        }
    }

    interface OnResultListener<T> {
        fun onResult(result: Result<T>)
    }
}
