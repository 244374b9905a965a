/*
 * Restarts ActionCardKt.ActionCard with the values captured at construction: click handler,
 * modifier, enabled and selected states, colors, size and content. Each restart redraws the card
 * with the same inputs. invoke casts its first argument to Composer and ignores the second.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material.ButtonColors;
import app.theme.ButtonSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonContentLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final ButtonColors colors;
    public final ButtonSize shape;
    public final Function3 content;
    public final int changed;
    /**
     * Passed to ActionCard exactly as captured, unlike changed, which is adjusted on every invoke.
     */
    public final int changedFlags;

    public ButtonContentLambda(
            Function0 onClick, Modifier modifier, boolean enabled, boolean selected,
            ButtonColors colors, ButtonSize shape, Function3 content, int changed, int changedFlags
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
        // The changed value is OR-ed with 1 and run through updateChangedFlags inside the call.
        // The final field is never modified, so repeated restarts always start from the same bits.
        ActionCardKt.ActionCard(
                this.onClick, this.modifier, this.enabled, this.selected, this.colors,
                this.shape, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                this.changedFlags
        );
        return Unit.INSTANCE;
    }
}
