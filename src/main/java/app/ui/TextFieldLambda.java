/*
 * Restarts TextFieldKt.TextFieldString with sixteen captured arguments and three masks, for a text
 * field whose value is a plain String. It mirrors FormFieldLambda field for field, except that the
 * value is a String instead of a TextFieldValue and the target is TextFieldString. changed is
 * forced and adjusted, changedFlags is adjusted and defaultFlags is passed raw, all computed fresh
 * on each invoke from final fields.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class TextFieldLambda implements Function2 {
    /**
     * A String, so TextFieldString receives the text only; the TextFieldValue form goes through
     * FormFieldLambda.
     */
    public final String text;
    /**
     * Stored and forwarded; this class never calls it.
     */
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean isError;
    /**
     * Forwarded as given, with no check here on its range or on how it fits with singleLine.
     */
    public final int maxLines;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    public final int changed;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldLambda(
            String text, Function1 onValueChange, Modifier modifier,
            boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label,
            Function2 placeholder, boolean singleLine, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
            boolean isError, int maxLines, MutableInteractionSource interactionSource, TextFieldColors colors,
            int changed, int changedFlags, int defaultFlags
    ) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.isError = isError;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Argument order follows TextFieldString's parameters. interactionSource and colors must
        // stay between maxLines and the composer, and the three masks come last.
        TextFieldKt.TextFieldString(
                this.text, this.onValueChange, this.modifier, this.enabled,
                this.readOnly, this.textStyle, this.label, this.placeholder,
                this.singleLine, this.visualTransformation, this.keyboardOptions,
                this.keyboardActions, this.isError, this.maxLines,
                this.interactionSource, this.colors, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags), this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
