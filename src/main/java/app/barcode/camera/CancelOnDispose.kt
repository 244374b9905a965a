/*
 * A Compose dispose result that releases the graphic's scanner when the effect leaves composition.
 */
package app.barcode.camera

import androidx.compose.runtime.DisposableEffectResult
import app.vision.releaseScanner
import barcode.overlay.BarcodeScannerGraphic

internal class CancelOnDispose(
    private val graphic: BarcodeScannerGraphic
) : DisposableEffectResult {
    override fun dispose() {
        releaseScanner(graphic.scanner)
    }
}
