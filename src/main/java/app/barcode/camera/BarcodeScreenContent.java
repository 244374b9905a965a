/*
 * Makes a BarcodeScanContent call again with six no-argument callbacks, two one-argument
 * callbacks, the scan state and a modifier. invoke takes a Composer, ignores its second argument,
 * and hands every stored value to the callee in constructor order, followed by the composer and
 * the recomputed flags.
 */
package app.barcode.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import jp.co.ixralia.fril.ui.barcode.BarcodeScanScreenKtKt;
import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BarcodeScreenContent implements Function2 {
    /**
     * The callee receives these six Function0 fields in field order, onCancel through onTorch.
     * Because they share a type, swapping two of them in a constructor call still compiles but
     * wires the wrong action.
     */
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onSuccess;
    public final Function0 onDismiss;
    public final Function0 onFlash;
    public final Function0 onTorch;
    /**
     * onCodeRead and onFailure are both Function1, so they can be swapped just as silently.
     */
    public final Function1 onCodeRead;
    public final Function1 onFailure;
    public final BarcodeScanUiState scanController;
    public final Modifier modifier;
    public final int changedFlags;

    public BarcodeScreenContent(Function0 onCancel, Function0 onRetry, Function0 onSuccess, Function0 onDismiss, Function0 onFlash, Function0 onTorch, Function1 onCodeRead, Function1 onFailure, BarcodeScanUiState scanController, Modifier modifier, int changedFlags) {
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onSuccess = onSuccess;
        this.onDismiss = onDismiss;
        this.onFlash = onFlash;
        this.onTorch = onTorch;
        this.onCodeRead = onCodeRead;
        this.onFailure = onFailure;
        this.scanController = scanController;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        ((Number) flags).intValue();

        // Bit 0 is set before updateChangedFlags, so 16 becomes 17.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        BarcodeScanUiState controller = this.scanController;
        Modifier modifier = this.modifier;

        BarcodeScanScreenKtKt.BarcodeScanContent(this.onCancel, this.onRetry, this.onSuccess, this.onDismiss,
                this.onFlash, this.onTorch, this.onCodeRead, this.onFailure, controller, modifier,
                composer1, updatedFlags);

        return Unit.INSTANCE;
    }
}
