/*
 * Restarts TextFieldKt.AffixText with a captured long color, text style and content lambda. The
 * composer is taken from the first invoke argument and the second is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

public final class ColorLambda implements Function2 {
    public final long color;
    public final TextStyle brush;
    public final Function2 content;
    public final int changed;

    public ColorLambda(
            long color, TextStyle brush,
            Function2 content, int changed
    ) {
        this.color = color;
        this.brush = brush;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The color stays a raw long as captured. The changed value gets its low bit forced on
        // before updateChangedFlags, and the field itself is left unchanged.
        TextFieldKt.AffixText(
                this.color, this.brush, this.content,
                composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
        );
        return Unit.INSTANCE;
    }
}
