/*
 * Stores every argument of a ProfileFormKtKt.TextInputField call and replays the call each time
 * invoke receives a Composer, ignoring invoke's Integer argument. The third argument is the
 * TextFieldValue held in style, so the replay passes the text value as it was captured.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WrappedComposable implements Function2 {
    public final String text;
    public final String label;
    /**
     * TextFieldValue passed as TextInputField's third argument, between label and placeholder.
     */
    public final androidx.compose.ui.text.input.TextFieldValue style;
    public final String placeholder;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final Function1 onImeAction;
    public final boolean enabled;
    public final int maxLines;
    public final androidx.compose.foundation.text.KeyboardOptions keyboardOptions;
    public final androidx.compose.foundation.text.KeyboardActions keyboardActions;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final androidx.compose.material.TextFieldColors colors;
    /**
     * Masks for the leading and the trailing parameters; two are needed because one int holds the
     * 3-bit states of at most ten parameters.
     */
    public final int changed;
    public final int changed1;

    public WrappedComposable(final String text, final String label, final androidx.compose.ui.text.input.TextFieldValue style, final String placeholder, final Modifier modifier, final Function1 onValueChange, final Function1 onImeAction, final boolean enabled, final int maxLines, final androidx.compose.foundation.text.KeyboardOptions keyboardOptions, final androidx.compose.foundation.text.KeyboardActions keyboardActions, final androidx.compose.ui.focus.FocusRequester focusRequester, final androidx.compose.material.TextFieldColors colors, final int changed, final int changed1) {
        this.text = text;
        this.label = label;
        this.style = style;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.onImeAction = onImeAction;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.focusRequester = focusRequester;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // 0x1 goes on the first mask only, forcing the replay to run; changed1 is normalized as it
        // is.
        final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // No defaults mask is stored, so 0 is passed and TextInputField treats all thirteen
        // parameters as supplied, using the stored values.
        ProfileFormKtKt.TextInputField(this.text, this.label, this.style, this.placeholder, this.modifier, this.onValueChange, this.onImeAction, this.enabled, this.maxLines, this.keyboardOptions, this.keyboardActions, this.focusRequester, this.colors, composer, updateChangedFlags, updateChangedFlags2, 0);
        return Unit.INSTANCE;
    }
}
