/*
 * Carries every argument of a ThemedComponents.Companion.LabeledComposable call and replays that
 * call with the Composer given to invoke. The arguments are a value, a label, three painters,
 * three one-argument callbacks, an Alignment, a ContentScale, an alpha and a ColorFilter. Four
 * changed masks are captured, and each reaches the call in its own way.
 */
package app.ui;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class ContentRenderer implements Function2 {
    public final Object value;
    public final String label;
    public final Modifier modifier;
    public final Painter leading;
    public final Painter trailing;
    public final Painter supporting;
    public final Function1 onStart;
    public final Function1 onEnd;
    public final Function1 onChange;
    /**
     * Holds an Alignment, despite the name, and is passed right after onChange.
     */
    public final Alignment shape;
    /**
     * Holds a ContentScale and is passed before alpha.
     */
    public final ContentScale textStyle;
    public final float alpha;
    /**
     * Holds a ColorFilter and is passed after alpha.
     */
    public final ColorFilter layout;
    public final int changedA;
    public final int changedB;
    public final int changedC;
    public final int changedD;

    public ContentRenderer(
            Object value, String label, Modifier modifier, Painter leading, Painter trailing, Painter supporting,
            Function1 onStart, Function1 onEnd, Function1 onChange, Alignment shape, ContentScale textStyle,
            float alpha, ColorFilter layout, int changedA, int changedB, int changedC, int changedD) {
        this.value = value;
        this.label = label;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.supporting = supporting;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onChange = onChange;
        this.shape = shape;
        this.textStyle = textStyle;
        this.alpha = alpha;
        this.layout = layout;
        this.changedA = changedA;
        this.changedB = changedB;
        this.changedC = changedC;
        this.changedD = changedD;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only changedB gets bit 0 set. changedC is normalized without it, and changedA and
        // changedD pass through untouched.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedB | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(changedC);
        // changedA sits before the composer, while the two normalized masks and changedD follow
        // it. Moving any of these int arguments would still compile but would silently mix up the
        // flag words.
        ThemedComponents.Companion.LabeledComposable(value, label, modifier, leading, trailing, supporting,
                onStart, onEnd, onChange, shape, textStyle, alpha, layout, changedA, composer, flags, flags2, changedD);
        return Unit.INSTANCE;
    }
}
