package app.vision

import com.google.mlkit.vision.barcode.BarcodeScanner

/**
 * Closes the ML Kit scanner so that its detector resources are freed.
 */
fun releaseScanner(scanner: BarcodeScanner) {
    scanner.close()
}
