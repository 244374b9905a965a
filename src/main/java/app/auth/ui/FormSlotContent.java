/*
 * Replays AuthScreens.INSTANCE.showAlertDialog with a UiString, modifier, two callbacks and two
 * stored masks, taking the Composer from invoke's first argument.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.messaging.UiString;

public final class FormSlotContent implements Function2 {
    public final UiString formState;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final int changed;
    /**
     * Forwarded exactly as stored as showAlertDialog's last argument, whereas changed is adjusted
     * first.
     */
    public final int changedA;

    public FormSlotContent(UiString formState, androidx.compose.ui.Modifier modifier, Function0 onSubmit, Function0 onCancel, int changed, int changedA) {
        this.formState = formState;
        this.modifier = modifier;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.changed = changed;
        this.changedA = changedA;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        // Only changed gets its lowest bit set before updateChangedFlags; e.g. changed 8 becomes
        // 9, while a changedA of 8 still goes out as 8.
        int val = (changed) | 1;
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(val);
        AuthScreens.INSTANCE.showAlertDialog(formState, modifier, onSubmit, onCancel, composer, flags, changedA);
        return Unit.INSTANCE;
    }
}
