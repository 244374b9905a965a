/*
 * Makes a BarcodeStatusContent call again with a stored modifier, back callback and scan state
 * whenever invoke receives a Composer.
 */
package app.barcode.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState;
import jp.co.ixralia.fril.ui.barcode.BarcodeStatusScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for BarcodeStatusContent; the callee takes its arguments in another order than
 * this constructor, so they are reordered on forwarding.
 */
public final class BarcodeToolbarContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onBack;
    public final BarcodeScanUiState scanController;
    public final int changedFlags;

    /**
     * changedFlags comes first here but is used only in invoke, after bit 0 is set. The other
     * three arguments arrive as modifier, scan state, then callback.
     */
    public BarcodeToolbarContent(int changedFlags, Modifier modifier, BarcodeScanUiState scanController, Function0 onBack) {
        this.modifier = modifier;
        this.onBack = onBack;
        this.scanController = scanController;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        ((Number) flags).intValue();

        // Bit 0 is set before updateChangedFlags, so 4 becomes 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        Function0 onBack = this.onBack;
        BarcodeScanUiState scanController = this.scanController;
        Modifier modifier = this.modifier;

        // The callee takes the modifier first, then onBack, then the scan state, then the composer
        // and flags.
        BarcodeStatusScreenKtKt.BarcodeStatusContent(modifier, onBack, scanController, composer1, updatedFlags);

        return Unit.INSTANCE;
    }
}
