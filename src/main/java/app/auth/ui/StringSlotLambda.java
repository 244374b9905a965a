/*
 * Replays one of two composables depending on which constructor built it, using the Composer
 * passed as invoke's first argument. Kind 0 calls AuthScreens.INSTANCE.AuthScreen$fril with the
 * event callback, modifier and a verification view model; kind 1 calls
 * SettingsComposablesKt.InfoRow with a String label, the callback and the modifier. Both branches
 * set the lowest bit of flags and normalize it first.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.settings.compose.SettingsComposablesKt;
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel;

public final class StringSlotLambda implements Function2 {
    public final int kind;
    /**
     * Despite its name, holds the UserRegistrationVerificationViewModel for kind 0 and a String
     * only for kind 1.
     */
    public final Object text;
    public final Function1 onEvent;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    /**
     * Sets kind 0 and stores the view model in the text field.
     */
    public StringSlotLambda(Function1 onEvent, androidx.compose.ui.Modifier modifier, UserRegistrationVerificationViewModel userRegistrationVerificationViewModel, int flags) {
        this.kind = 0;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.text = userRegistrationVerificationViewModel;
        this.flags = flags;
    }

    /**
     * Sets kind 1; the argument order differs from the other constructor, with flags first and
     * onEvent last.
     */
    public StringSlotLambda(int flags, androidx.compose.ui.Modifier modifier, String text, Function1 onEvent) {
        this.kind = 1;
        this.text = text;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object o1, Object o2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        ((Number) o2).intValue();
        switch (kind) {
            case 0: {
                int changed = flags;
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Function1 onEvent = this.onEvent;
                androidx.compose.ui.Modifier modifier = this.modifier;
                UserRegistrationVerificationViewModel viewModel = (UserRegistrationVerificationViewModel) this.text;
                AuthScreens.INSTANCE.AuthScreen$fril(onEvent, modifier, viewModel, composer, changed, 0);
                return Unit.INSTANCE;

            }
            default: {
                int changed = flags;
                // E.g. flags 2 becomes 3 before updateChangedFlags; the kind 0 branch does the
                // same.
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Function1 onEvent = this.onEvent;
                SettingsComposablesKt.InfoRow((String) text, onEvent, modifier, composer, changed, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
