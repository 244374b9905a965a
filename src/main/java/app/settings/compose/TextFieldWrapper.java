/*
 * Captures every argument of one ProfileFormKtKt.LabeledTextField call, including two
 * changed-flags masks and a defaults mask, and reissues the call whenever invoke gets a Composer.
 * The Integer passed to invoke is ignored, and the stored masks are used instead. All fields are
 * final, so each replay passes the same references given at construction.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldWrapper implements Function2 {
    public final String text;
    public final String label;
    public final String hint;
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
     * Flags for the leading parameters; only this mask receives the force bit 0x1.
     */
    public final int changed;
    /**
     * Flags for the remaining parameters. One int carries the 3-bit states of at most ten
     * parameters, so the thirteen parameters here need two masks.
     */
    public final int changed1;
    /**
     * Bitmask naming which parameters LabeledTextField should replace with their defaults; it is
     * passed through unchanged rather than recomputed.
     */
    public final int defaults;

    public TextFieldWrapper(final String text, final String label, final String hint, final String placeholder, final Modifier modifier, final Function1 onValueChange, final Function1 onImeAction, final boolean enabled, final int maxLines, final androidx.compose.foundation.text.KeyboardOptions keyboardOptions, final androidx.compose.foundation.text.KeyboardActions keyboardActions, final androidx.compose.ui.focus.FocusRequester focusRequester, final androidx.compose.material.TextFieldColors colors, final int changed, final int changed1, final int defaults) {
        this.text = text;
        this.label = label;
        this.hint = hint;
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
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        // changed1 is normalized without OR-ing 0x1, since the force bit belongs to the first mask
        // alone.
        final int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ProfileFormKtKt.LabeledTextField(this.text, this.label, this.hint, this.placeholder, this.modifier, this.onValueChange, this.onImeAction, this.enabled, this.maxLines, this.keyboardOptions, this.keyboardActions, this.focusRequester, this.colors, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
