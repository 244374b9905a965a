/*
 * Makes a NoDataMessage call again with the stored modifier each time invoke is given a Composer.
 */
package app.barcode.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import jp.co.ixralia.fril.ui.barcode.BarcodeStatusScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BarcodeEmptyContent implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    public BarcodeEmptyContent(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        ((Number) flags).intValue();

        // Setting bit 0 leaves stored flags that already have it unchanged, so 3 stays 3, while 2
        // becomes 3. updateChangedFlags then runs on the result.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        Modifier modifier = this.modifier;
        BarcodeStatusScreenKtKt.NoDataMessage(modifier, composer1, updatedFlags);

        return Unit.INSTANCE;
    }
}
