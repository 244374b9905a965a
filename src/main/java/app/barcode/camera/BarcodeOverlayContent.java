/*
 * Makes a ProductInfo call again with the stored scan state and modifier whenever invoke receives
 * a Composer. The second invoke argument is unboxed and dropped.
 */
package app.barcode.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState;
import jp.co.ixralia.fril.ui.barcode.BarcodeStatusScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BarcodeOverlayContent implements Function2 {
    /**
     * Goes to ProductInfo ahead of the modifier. This is the same instance the constructor
     * received.
     */
    public final BarcodeScanUiState scanController;
    public final Modifier modifier;
    public final int changedFlags;

    public BarcodeOverlayContent(BarcodeScanUiState scanController, Modifier modifier, int changedFlags) {
        this.scanController = scanController;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        ((Number) flags).intValue();

        // Only the stored changedFlags reach ProductInfo, with bit 0 set and then passed through
        // updateChangedFlags; 4 becomes 5 before that call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        Modifier modifier = this.modifier;
        BarcodeStatusScreenKtKt.ProductInfo(this.scanController, modifier, composer1, updatedFlags);

        return Unit.INSTANCE;
    }
}
