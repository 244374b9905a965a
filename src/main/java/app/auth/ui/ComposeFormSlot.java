/*
 * Captures every argument of SignUpScreenKtKt.ProfileDropdowns except the Composer and replays
 * that call whenever invoked, taking the Composer from invoke's first argument.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.auth2.RegisterFlag;
import app.auth2.RegisterStatus;

public final class ComposeFormSlot implements Function2 {
    public final RegisterStatus state;
    /**
     * Despite its name this holds a RegisterFlag; it goes to ProfileDropdowns unchanged as the
     * second argument, after the RegisterStatus.
     */
    public final RegisterFlag repository;
    public final Function1 onSubmit;
    public final Function1 onCancel;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ComposeFormSlot(RegisterStatus state, RegisterFlag repository, Function1 onSubmit, Function1 onCancel, androidx.compose.ui.Modifier modifier, int changed) {
        this.state = state;
        this.repository = repository;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int val = changed;
        // Works on a local copy, so the stored mask is never altered and every invoke passes the
        // same flags; e.g. changed 2 becomes 3 on each call.
        val |= 1;
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(val);
        SignUpScreenKtKt.ProfileDropdowns(state, repository, onSubmit, onCancel, modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
