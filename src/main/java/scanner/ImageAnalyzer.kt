/*
 * Scans camera frames for QR codes and passes the first result found to onFound. Every frame is
 * closed exactly once: after the success callback, by FailureHandler on failure, or right away
 * when there is no image. CameraX holds back later frames until the current one is closed.
 */
package scanner

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class ImageAnalyzer(private val onFound: (Barcode) -> Unit) : ImageAnalysis.Analyzer {

    /**
     * These are scanner options limited to QR codes; a client is built from them for each frame.
     */
    private val barcodeScanner = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let { image ->
            val client = BarcodeScanning.getClient(barcodeScanner)
            val inputImage = InputImage.fromMediaImage(
                image,
                imageProxy.imageInfo.rotationDegrees
            )
            val task = client.process(inputImage)
            // A frame with several codes reports only the first one; an empty result reports
            // nothing, but the frame is still closed.
            task.addOnSuccessListener { list ->
                if (list.isNotEmpty()) {
                    onFound.invoke(list.first())
                }
                imageProxy.close()
            }
            task.addOnFailureListener(FailureHandler(imageProxy))
        } ?: imageProxy.close()
    }
}
