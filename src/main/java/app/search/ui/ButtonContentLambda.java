/*
 * Restart lambda that calls ClickButton.ClickableButton again with the click callback and modifier
 * captured at first composition, so Compose can recompose that button without rerunning its
 * caller.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ButtonContentLambda implements Function2 {
    public final Function0 $onClick;
    public final Modifier $this_ClickButton;
    public final int $$changed;

    public ButtonContentLambda(Function0 onClick, Modifier modifier, int changed) {
        this.$onClick = onClick;
        this.$this_ClickButton = modifier;
        this.$$changed = changed;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // OR-ing 1 sets bit 0 of the changed mask, the force bit, so the restarted button runs
        // instead of skipping; updateChangedFlags then adapts the captured mask before it is
        // passed on.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ClickButton.ClickableButton(this.$onClick, this.$this_ClickButton, $composer, $force);
        return Unit.INSTANCE;
    }
}
