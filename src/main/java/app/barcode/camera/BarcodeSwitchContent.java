/*
 * Makes a StatusIcon call again with a stored scan state and modifier each time invoke is given a
 * Composer.
 */
package app.barcode.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState;
import jp.co.ixralia.fril.ui.barcode.BarcodeStatusScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BarcodeSwitchContent implements Function2 {
    /**
     * Goes to StatusIcon ahead of the modifier.
     */
    public final BarcodeScanUiState scanController;
    public final Modifier modifier;
    public final int changedFlags;

    public BarcodeSwitchContent(BarcodeScanUiState scanController, Modifier modifier, int changedFlags) {
        this.scanController = scanController;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        ((Number) flags).intValue();

        // The incoming flags are unboxed and dropped. The value passed on is updateChangedFlags of
        // changedFlags with bit 0 set, so 12 becomes 13 first.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        Modifier modifier = this.modifier;
        BarcodeStatusScreenKtKt.StatusIcon(this.scanController, modifier, composer1, updatedFlags);

        return Unit.INSTANCE;
    }
}
