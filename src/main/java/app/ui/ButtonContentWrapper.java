/*
 * Holds every argument of one BasicAlertDialog call and, when invoked with a Composer, calls
 * BasicAlertDialog again with those same values. Nothing is recomputed except the changed flags.
 * Each field is copied to a local and passed by position, so the callee sees exactly the values
 * captured at construction.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

public final class ButtonContentWrapper implements Function2 {
    public final Function0 onClick;

    /**
     * Stored as a ComposableLambda but passed through a cast where BasicAlertDialog expects a
     * Function2.
     */
    public final ComposableLambda colors;

    public final Modifier modifier;

    public final Function2 leading;

    public final Function4 content;

    public final Shape shape;

    public final long startSpacing;

    public final long endSpacing;

    public final float elevation;

    /**
     * Holds a DialogProperties value, passed to BasicAlertDialog as its tenth argument.
     */
    public final DialogProperties textStyle;

    public final int changedFlags;

    /**
     * Passed through as the last argument with no bit change and no call to updateChangedFlags.
     */
    public final int defaultFlags;

    public ButtonContentWrapper(Function0 onClick, ComposableLambda colors, Modifier modifier,
                         Function2 leading, Function4 content, Shape shape, long startSpacing,
                         long endSpacing, float elevation, DialogProperties textStyle,
                         int changedFlags, int defaultFlags) {
        this.onClick = onClick;
        this.colors = colors;
        this.modifier = modifier;
        this.leading = leading;
        this.content = content;
        this.shape = shape;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.elevation = elevation;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Number n = (Number)changedArg;
        n.intValue();
        // Bit 0 is forced on before updateChangedFlags runs, so captured flags 0x6 become 0x7,
        // while 0x7 stays 0x7.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        Function0 onClick = this.onClick;
        ComposableLambda colors = this.colors;
        Modifier modifier = this.modifier;
        Function2 leading = this.leading;
        Function4 content = this.content;
        Shape shape = this.shape;
        long start = this.startSpacing;
        long end = this.endSpacing;
        float elevation = this.elevation;
        DialogProperties textStyle = this.textStyle;
        int defaultFlags = this.defaultFlags;
        // The arguments are positional, so reordering the fields or locals would hand values to
        // the wrong parameters. defaultFlags goes in unchanged after the composer and the updated
        // flags.
        AlertDialogKt.BasicAlertDialog(onClick, (Function2) colors, modifier, leading, content, shape, start,
            end, elevation, textStyle, composer, a, defaultFlags);
        return Unit.INSTANCE;
    }
}
