package app.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import material.CardColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import shape.CardShape;

/**
 * Holds every argument of ActionCard so the call can be replayed later with a new Composer,
 * through invoke.
 */
public final class ButtonContentLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final CardColors colors;
    public final CardShape shape;
    public final Function3 content;
    public final int changed;
    public final int changedFlags;

    public ButtonContentLambda(
            Function0 onClick, Modifier modifier, boolean enabled, boolean selected,
            CardColors colors, CardShape shape, Function3 content, int changed, int changedFlags
    ) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The ignored changedArg plays no part; the stored changed value is used, with its low bit
        // always set before updateChangedFlags.
        ActionCardKt2.ActionCard(
                this.onClick, this.modifier, this.enabled, this.selected, this.colors,
                this.shape, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                this.changedFlags
        );
        return Unit.INSTANCE;
    }
}
