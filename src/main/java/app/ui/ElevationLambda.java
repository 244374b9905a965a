/*
 * Restarts TextFieldKt.FixedWidthLayout with the captured float, modifier and content lambda.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ElevationLambda implements Function2 {
    public final float elevation;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;

    public ElevationLambda(
            float elevation, Modifier modifier,
            Function2 content, int changed
    ) {
        this.elevation = elevation;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Each invoke reads the composer from its first argument and ignores the second. It passes
        // changed with the low bit set through updateChangedFlags and leaves the field untouched.
        TextFieldKt.FixedWidthLayout(
                this.elevation, this.modifier, this.content,
                composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
        );
        return Unit.INSTANCE;
    }
}
