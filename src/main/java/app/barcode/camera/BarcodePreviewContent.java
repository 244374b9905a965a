/*
 * Makes a CameraPreviewWithOverlay call again for a fixed GraphicOverlay, PreviewView, scan state
 * and modifier. invoke casts its first argument to a Composer, ignores the second, and builds the
 * callee's flags from the stored changedFlags.
 */
package app.barcode.camera;

import androidx.camera.view.PreviewView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import jp.co.ixralia.fril.ui.barcode.BarcodeScanScreenKtKt;
import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import vision.overlay.GraphicOverlay;

public final class BarcodePreviewContent implements Function2 {
    /**
     * The overlay goes to the callee ahead of the preview view, the same order the constructor
     * takes them in. Both are View-typed objects held for as long as this instance lives.
     */
    public final GraphicOverlay scanner;
    public final PreviewView previewView;
    public final BarcodeScanUiState scanController;
    public final Modifier modifier;
    public final int changedFlags;

    public BarcodePreviewContent(GraphicOverlay scanner, PreviewView previewView, BarcodeScanUiState scanController, Modifier modifier, int changedFlags) {
        this.scanner = scanner;
        this.previewView = previewView;
        this.scanController = scanController;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        ((Number) flags).intValue();

        // Bit 0 is set before updateChangedFlags, so stored flags of 8 become 9.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        BarcodeScanUiState scanController = this.scanController;
        Modifier modifier = this.modifier;

        BarcodeScanScreenKtKt.CameraPreviewWithOverlay(this.scanner, this.previewView, scanController,
                modifier, composer1, updatedFlags);

        return Unit.INSTANCE;
    }
}
