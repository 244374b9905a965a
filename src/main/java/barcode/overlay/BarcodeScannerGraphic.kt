/*
 * Analyzer for a GraphicOverlay that owns an ML Kit barcode scanner. The scanner is built once,
 * when this object is created.
 */
package barcode.overlay

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import vision.overlay.GraphicOverlay
import vision.overlay.GraphicAnalyzer

class BarcodeScannerGraphic(graphicOverlay: GraphicOverlay) : GraphicAnalyzer<List<Barcode>>(graphicOverlay) {

    val scanner: BarcodeScanner = run {
        // Only EAN-8, EAN-13 and UPC-A are requested, so barcodes in other formats are not
        // reported.
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_EAN_13,
                Barcode.FORMAT_UPC_A
            )
            .build()
        BarcodeScanning.getClient(options)
    }

    /** Releases the scanner once the analysis ends. */
    fun stop() {
        // Closing frees the scanner's resources, and the client cannot be used afterwards. Call
        // stop only after the last frame has been analyzed.
        scanner.close()
    }
}
