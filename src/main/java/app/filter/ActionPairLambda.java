/*
 * Captures a confirm callback, a cancel callback, a modifier and a changed-flags mask. When
 * invoked with a Composer, it calls SavedSearchComposablesKt.ActionButton with them, so the same
 * call can be run again with identical arguments. The second invoke argument is ignored.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionPairLambda implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Modifier modifier;
    public final int changedFlags;

    public ActionPairLambda(Function0 onConfirm, Function0 onCancel, Modifier modifier, int i) {
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed in before updateChangedFlags, so a stored mask of 0 is passed on as
        // updateChangedFlags(1). The 0 that follows it fills ActionButton's final int slot.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 function0 = this.onConfirm;
        Function0 function02 = this.onCancel;
        Modifier modifier = this.modifier;
        SavedSearchComposablesKt.ActionButton(function0, function02, modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
