/*
 * Makes a BarcodeScanRoute call again with a result callback, a modifier and a
 * BarcodeScanViewModel, using the Composer passed to invoke.
 */
package app.barcode.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import jp.co.ixralia.fril.ui.barcode.BarcodeScanScreenKtKt;
import jp.co.ixralia.fril.ui.barcode.BarcodeScanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BarcodeStateContent implements Function2 {
    public final Function1 onResult;
    public final Modifier modifier;
    public final BarcodeScanViewModel viewModel;
    public final int changedFlags;
    /**
     * Passed through unchanged as the callee's last argument. Unlike changedFlags, it never gets
     * bit 0 or updateChangedFlags.
     */
    public final int defaultFlags;

    public BarcodeStateContent(Function1 onResult, Modifier modifier, BarcodeScanViewModel viewModel, int changedFlags, int defaultFlags) {
        this.onResult = onResult;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        ((Number) flags).intValue();

        // Only changedFlags is adjusted; 2 becomes 3 before updateChangedFlags runs.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        BarcodeScanViewModel controller = this.viewModel;
        int defaultFlags = this.defaultFlags;

        BarcodeScanScreenKtKt.BarcodeScanRoute(this.onResult, this.modifier, controller, composer1, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
