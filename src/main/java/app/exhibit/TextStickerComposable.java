/*
 * Function2 that holds the arguments of a ListingComposables.ConfirmBar call and, when invoked
 * with a Composer, calls ConfirmBar again with the same values and returns Unit.
 */
package app.exhibit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextStickerComposable
implements Function2 {
    public final String text;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Modifier modifier;
    public final int changed;

    public TextStickerComposable(String text, boolean selected, boolean enabled, Function0 onConfirm, Function0 onCancel, Modifier modifier, int changed) {
        this.text = text;
        this.selected = selected;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object object) {
        String string = this.text;
        boolean bl = this.selected;
        boolean bl2 = this.enabled;
        Function0 function0 = this.onConfirm;
        Function0 function02 = this.onCancel;
        Modifier modifier = this.modifier;
        // changed | 1 sets bit 0 of the stored flags before updateChangedFlags rewrites them for
        // this call; for example, a stored 6 becomes 7 before that step.
        ListingComposables.ConfirmBar(string, bl, bl2, function0, function02, modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
