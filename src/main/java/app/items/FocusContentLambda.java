/*
 * Carries every argument of one PhoneFieldKt.PhoneField call. These are a TextFieldValue, a
 * value-change callback, two ComposableLambda slots, a label, a FocusRequester, a modifier, an int
 * option, KeyboardOptions, KeyboardActions and change flags. Each invoke repeats that call with
 * the Composer it is given, so the field is drawn again with the same captured value until a new
 * instance replaces this one.
 */
package app.items;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;

public final class FocusContentLambda implements Function2 {
    public final TextFieldValue state;
    public final Function1 onValueChange;
    /**
     * Both slots are stored as ComposableLambda and cast to Function2 only when passed to
     * PhoneField. A null slot passes through the cast as null.
     */
    public final ComposableLambda leadingContent;
    public final ComposableLambda trailingContent;
    public final String label;
    public final FocusRequester focus;
    public final Modifier modifier;
    public final int option;
    /**
     * Holds KeyboardOptions. PhoneField receives it just before keyboardActions.
     */
    public final KeyboardOptions colors;
    public final KeyboardActions keyboardActions;
    public final int changed;

    public FocusContentLambda(TextFieldValue state, Function1 onValueChange, ComposableLambda leadingContent, ComposableLambda trailingContent, String label, FocusRequester focus, Modifier modifier, int option, KeyboardOptions colors, KeyboardActions keyboardActions, int changed) {
        this.state = state;
        this.onValueChange = onValueChange;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.label = label;
        this.focus = focus;
        this.modifier = modifier;
        this.option = option;
        this.colors = colors;
        this.keyboardActions = keyboardActions;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Example: a changed value of 2 becomes 3 before updateChangedFlags. The trailing 0 to
        // PhoneField stays fixed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PhoneFieldKt.PhoneField(this.state, this.onValueChange, (Function2) this.leadingContent, (Function2) this.trailingContent, this.label, this.focus, this.modifier, this.option, this.colors, this.keyboardActions, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
