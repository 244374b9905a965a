/*
 * Replays one of three composables chosen by kind, taking the Composer from invoke's first
 * argument and the remaining arguments from fields set at construction. Kind 0 calls
 * SignUpScreenKtKt.ClickableText, kind 1 SearchComposablesKt.ActionButtons, and any other kind
 * SettingsScreenKt.EmailReceptionContent. In every branch the stored flags get their lowest bit
 * set and pass through updateChangedFlags before the call.
 */
package app.auth.ui;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.search2.SearchComposablesKt;
import app.settings.compose.EmailReceptionSettingUiState;
import app.settings.compose.SettingsScreenKt;

public final class MultiKindComposeLambda implements Function2 {

    /**
     * Fixed at construction; the four-argument constructor always stores 1.
     */
    public final int kind;
    /**
     * Holds the String for kind 0, the second click handler for kind 1, or the email reception
     * state for any other kind.
     */
    public final Object value;
    public final Function delegate;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    /**
     * Fixes kind at 1, so invoke calls ActionButtons with delegate as its first click handler and
     * value as its second.
     */
    public MultiKindComposeLambda(Function0 delegate, Function0 value, androidx.compose.ui.Modifier modifier, int flags) {
        this.kind = 1;
        this.delegate = delegate;
        this.value = value;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * @param kind selects which composable {@link #invoke} calls.
     */
    public MultiKindComposeLambda(Object value, Function delegate, androidx.compose.ui.Modifier modifier, int flags, int kind) {
        // Stored with no range check; any value besides 0 and 1, even a negative one, selects the
        // email reception branch.
        this.kind = kind;
        this.value = value;
        this.delegate = delegate;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Number) o1).intValue();

        // delegate and value must have the types each case casts them to: kind 0 takes a String
        // and a Function0, kind 1 two Function0s, any other kind an EmailReceptionSettingUiState and a
        // Function1.
        switch (kind) {
            case 0: {
                int changed = this.flags;
                // E.g. flags 6 becomes 6 | 1 = 7 before updateChangedFlags; the same step repeats
                // in each branch.
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                Function0 onClick = (Function0) delegate;
                String text = (String) value;
                SignUpScreenKtKt.ClickableText(text, onClick, modifier, composer, changed, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = this.flags;
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                Function0 clickA = (Function0) delegate;
                Function0 clickB = (Function0) value;
                SearchComposablesKt.ActionButtons(clickA, clickB, modifier, composer, changed, 0);
                return Unit.INSTANCE;
            }
            default: {
                int changed = this.flags;
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                Function1 onEvent = (Function1) delegate;
                EmailReceptionSettingUiState state = (EmailReceptionSettingUiState) value;
                // Unlike the other two branches, this call takes no trailing 0 argument after the
                // changed mask.
                SettingsScreenKt.EmailReceptionContent(state, onEvent, modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
