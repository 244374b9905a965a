/*
 * Effect body that does no setup work and only returns a CancelOnDispose, so the graphic's scanner
 * is released once the effect is disposed.
 */
package app.barcode.camera

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import barcode.overlay.BarcodeScannerGraphic

private class DisposableEffectFactory(
    private val graphic: BarcodeScannerGraphic
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return CancelOnDispose(graphic)
    }
}
