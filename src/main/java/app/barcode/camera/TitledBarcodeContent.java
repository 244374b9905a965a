/*
 * Makes a ConfirmDialog call again with stored title and subtitle strings, three callbacks and a
 * modifier, using the Composer passed to invoke.
 */
package app.barcode.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledBarcodeContent implements Function2 {
    public final String title;
    public final String subtitle;
    /**
     * The three Function0 fields go to ConfirmDialog in first, second, third order. Because they
     * share a type, a swap in the constructor call compiles but wires the wrong action.
     */
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Modifier modifier;
    public final int changedFlags;

    public TitledBarcodeContent(String title, String subtitle, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Modifier modifier, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        ((Number) flags).intValue();

        // Bit 0 is set before updateChangedFlags, so 6 becomes 7. The trailing 0 passed to
        // ConfirmDialog never changes.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        Function0 onThirdAction = this.onThirdAction;
        Modifier modifier = this.modifier;

        ConfirmDialogKt.ConfirmDialog(this.title, this.subtitle, this.onFirstAction, this.onSecondAction,
                onThirdAction, modifier, composer1, updatedFlags, 0);

        return Unit.INSTANCE;
    }
}
