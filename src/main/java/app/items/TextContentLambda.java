/*
 * Replays one CodeInputKt.SegmentField call with the captured text, a text-change callback,
 * KeyboardOptions, a modifier, a length and KeyboardActions. It uses the Composer passed to each
 * invoke.
 */
package app.items;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

public final class TextContentLambda implements Function2 {
    public final String text;
    public final Function1 onTextChange;
    /**
     * Holds KeyboardOptions, passed to SegmentField third, right after the callback.
     */
    public final KeyboardOptions colors;
    public final Modifier modifier;
    /**
     * Sent to SegmentField unchanged. Nothing here checks it against the length of text.
     */
    public final int length;
    public final KeyboardActions keyboardActions;
    public final int changed;

    public TextContentLambda(String text, Function1 onTextChange, KeyboardOptions colors, Modifier modifier, int length, KeyboardActions keyboardActions, int changed) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.colors = colors;
        this.modifier = modifier;
        this.length = length;
        this.keyboardActions = keyboardActions;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException unless the runtime passes a Composer and an Integer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Example: a changed value of 0 becomes 1 before updateChangedFlags. The trailing 0
        // argument is fixed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        KeyboardOptions colors = this.colors;
        int length = this.length;
        KeyboardActions keyboardActions = this.keyboardActions;
        CodeInputKt.SegmentField(this.text, this.onTextChange, colors, this.modifier, length, keyboardActions, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
