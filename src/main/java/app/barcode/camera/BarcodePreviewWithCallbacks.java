/*
 * Makes a BarcodeAnalyzerView call again with a stored preview view, overlay, result and error
 * callbacks and an int value, using the Composer passed to invoke.
 */
package app.barcode.camera;

import androidx.camera.view.PreviewView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import jp.co.ixralia.fril.ui.barcode.BarcodeScanScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import vision.overlay.GraphicOverlay;

public final class BarcodePreviewWithCallbacks implements Function2 {
    public final PreviewView previewView;
    public final GraphicOverlay graphicOverlay;
    public final Function1 onResult;
    public final Function1 onError;
    /**
     * Passed unchanged to BarcodeAnalyzerView, between onError and the composer.
     */
    public final int value;
    public final int changedFlags;

    public BarcodePreviewWithCallbacks(PreviewView previewView, GraphicOverlay graphicOverlay, Function1 onResult, Function1 onError, int value, int changedFlags) {
        this.previewView = previewView;
        this.graphicOverlay = graphicOverlay;
        this.onResult = onResult;
        this.onError = onError;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        ((Number) flags).intValue();

        // Bit 0 is set before updateChangedFlags, so 2 becomes 3.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        Function1 onError = this.onError;
        int value = this.value;

        // The last argument is always 0, whatever the constructor received. Only the flags word
        // before it comes from changedFlags.
        BarcodeScanScreenKtKt.BarcodeAnalyzerView(this.previewView, this.graphicOverlay, this.onResult, onError, value,
                composer1, updatedFlags, 0);

        return Unit.INSTANCE;
    }
}
