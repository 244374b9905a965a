/*
 * Makes a MessageDialog call again with a stored label, click callback and modifier, using the
 * Composer passed to invoke.
 */
package app.barcode.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelButtonContent implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public LabelButtonContent(String label, Function0 onClick, Modifier modifier, int changedFlags) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        ((Number) flags).intValue();

        // changedFlags gets bit 0 before updateChangedFlags, so 0 becomes 1. The last
        // MessageDialog argument is always 0.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;

        MessageDialogKt.MessageDialog(this.label, onClick, modifier, composer1, updatedFlags, 0);

        return Unit.INSTANCE;
    }
}
