/*
 * Keeps the inputs of one CameraPermissionRequest call and makes that call again each time invoke
 * receives a Composer.
 */
package app.barcode.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import jp.co.ixralia.fril.ui.barcode.BarcodeScanScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BarcodeComposeLambda implements Function2 {
    public final Function2 content;
    public final Function0 onBack;
    public final Function1 onResult;
    public final int changedFlags;

    public BarcodeComposeLambda(Function2 content, Function0 onBack, Function1 onResult, int changedFlags) {
        this.content = content;
        this.onBack = onBack;
        this.onResult = onResult;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        ((Number) flags).intValue();

        // The second invoke argument is dropped. The saved changedFlags get bit 0 set, so 0
        // becomes 1, and then go through updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        Function0 onBack = this.onBack;
        Function1 onResult = this.onResult;

        // content, onBack and onResult go on in the order the constructor stored them.
        BarcodeScanScreenKtKt.CameraPermissionRequest(this.content, onBack, onResult, composer1, updatedFlags);

        return Unit.INSTANCE;
    }
}
