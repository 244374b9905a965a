/*
 * Keeps the full argument set of a decoratedTextField call and feeds it back unchanged whenever it
 * is invoked with a Composer. Two changed-flag words are recomputed on each invoke, and a third
 * default word passes through as stored. Because every field is final, the text value, callbacks
 * and styling the callee sees are always those captured at construction.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldWrapper implements Function2 {
    /**
     * TextFieldValue passed first. Since the field is final, a new value can reach the callee only
     * through a new wrapper.
     */
    public final TextFieldValue source;

    public final Function1 onValueChange;

    /**
     * String passed as the third argument; the invoke body names its local pattern.
     */
    public final String value;

    public final Function0 onClick;

    /**
     * Interaction source passed fifth, between onClick and enabled.
     */
    public final MutableInteractionSource interactionSource;

    public final boolean enabled;

    public final Modifier modifier;

    public final TextStyle style;

    public final TextFieldColors colors;

    public final boolean singleLine;

    /**
     * Two-argument content lambda handed on without being invoked here.
     */
    public final Function2 content;

    public final int changedFlags;

    public final int changedFlags2;

    public final int defaultFlags;

    public TextFieldWrapper(TextFieldValue source, Function1 onValueChange, String value,
                     Function0 onClick, MutableInteractionSource interactionSource, boolean enabled,
                     Modifier modifier, TextStyle style, TextFieldColors colors, boolean singleLine,
                     Function2 content, int changedFlags, int changedFlags2, int defaultFlags) {
        this.source = source;
        this.onValueChange = onValueChange;
        this.value = value;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.modifier = modifier;
        this.style = style;
        this.colors = colors;
        this.singleLine = singleLine;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Number n = (Number)changedArg;
        n.intValue();
        // The first word gets bit 0 set, so 0x4 becomes 0x5, and then goes through
        // updateChangedFlags.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        // The second word goes through updateChangedFlags without the forced bit.
        int b = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        Function2 content = this.content;
        int defaultFlags = this.defaultFlags;
        MutableInteractionSource interactionSource = this.interactionSource;
        TextFieldValue source = this.source;
        Function1 onValueChange = this.onValueChange;
        String pattern = this.value;
        Function0 onClick = this.onClick;
        boolean enabled = this.enabled;
        Modifier modifier = this.modifier;
        TextStyle style = this.style;
        TextFieldColors colors = this.colors;
        boolean singleLine = this.singleLine;
        // The three words follow the composer as a, b, defaultFlags. content is the last value
        // argument, after singleLine.
        ClearableTextFieldKt.decoratedTextField(source, onValueChange, pattern, onClick,
            interactionSource, enabled, modifier, style, colors, singleLine, content, composer,
            a, b, defaultFlags);
        return Unit.INSTANCE;
    }
}
