/*
 * Keeps the arguments of one ActionButton call so that call can be made again later. invoke casts
 * its first argument to a Composer, sets bit 0 of the saved change flags, and passes onAction,
 * scanController and modifier to ActionButton.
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
 * Restart lambda for ActionButton; the callee takes its arguments in another order than this
 * constructor.
 */
public final class BarcodeActionContent implements Function2 {
    /**
     * Passed as ActionButton's first argument, even though the constructor takes it last.
     */
    public final Function0 onAction;
    public final BarcodeScanUiState scanController;
    public final Modifier modifier;
    public final int changedFlags;

    public BarcodeActionContent(int changedFlags, Modifier modifier, BarcodeScanUiState scanController, Function0 onAction) {
        this.onAction = onAction;
        this.scanController = scanController;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        ((Number) flags).intValue();

        // The flags given to invoke are unboxed but not used. Only the stored value reaches the
        // callee, with bit 0 set before updateChangedFlags, so 6 becomes 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        BarcodeScanUiState scanController = this.scanController;
        Modifier modifier = this.modifier;

        BarcodeStatusScreenKtKt.ActionButton(this.onAction, scanController, modifier, composer1, updatedFlags);

        return Unit.INSTANCE;
    }
}
