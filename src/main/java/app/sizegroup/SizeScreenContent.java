/*
 * Records one SizeGroupScreensKt.SizeGroupDialog call, made up of a size id, a click callback, a
 * change callback, a modifier and change flags, and repeats that call whenever it is invoked with
 * a Composer. The second invoke argument must be an Integer, but only the stored flags are used,
 * and the default mask passed on is zero.
 */
package app.sizegroup;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SizeScreenContent implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final Function1 $onChange;
    public final Function0 $onClick;
    public final int $sizeId;

    /**
     * Constructor order (sizeId, changed, modifier, onClick, onChange) differs from the order
     * invoke passes them, so callers must follow this signature, not the dialog's.
     */
    public SizeScreenContent(int sizeId, int changed, Modifier modifier, Function0 onClick, Function1 onChange) {
        this.$sizeId = sizeId;
        this.$onClick = onClick;
        this.$onChange = onChange;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Re-runs the composable with the forced-change bit set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function1 onChange = this.$onChange;
        Modifier modifier = this.$modifier;
        int sizeId = this.$sizeId;
        // The final 0 means no SizeGroupDialog parameter uses its default value.
        SizeGroupScreensKt.SizeGroupDialog(sizeId, this.$onClick, onChange, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
