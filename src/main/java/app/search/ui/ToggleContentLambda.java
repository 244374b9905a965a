/*
 * Restart lambda for SelectChip.INSTANCE.Chip that keeps the checked and enabled flags, toggle
 * callback, modifier and chip content so Compose can recompose one chip by itself.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ToggleContentLambda implements Function2 {
    public final boolean $checked;
    public final Function0 $onToggle;
    /**
     * Chip content is stored as a ComposableLambda and cast to Function3 at the call, so the
     * object must implement that three-argument form or the cast throws.
     */
    public final ComposableLambda $this_Chip;
    public final boolean $enabled;
    public final int $$changed;
    public final Modifier $modifier;

    public ToggleContentLambda(boolean checked, Function0 onToggle, Modifier modifier, boolean enabled, ComposableLambda composableLambda, int $changed) {
        this.$checked = checked;
        this.$onToggle = onToggle;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$this_Chip = composableLambda;
        this.$$changed = $changed;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // Setting bit 0 forces Chip to run on restart instead of skipping; updateChangedFlags
        // adapts the captured mask first.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SelectChip.INSTANCE.Chip(this.$checked, this.$onToggle, this.$modifier, this.$enabled, (kotlin.jvm.functions.Function3) this.$this_Chip, $composer, $force);
        return Unit.INSTANCE;
    }
}
