/*
 * Re-runs the PlaceholderText composable with the text, modifier, enabled flag and masks captured
 * at construction each time it is invoked with a Composer. The Int second argument is unboxed and
 * otherwise ignored.
 */
package app.search2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanParamUpdater implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public BooleanParamUpdater(String text, Modifier modifier, boolean enabled, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        boolean enabled = this.enabled;
        // Setting bit 0 of changed marks the call as forced for the Compose runtime, so a stored 4
        // becomes 5 before updateChangedFlags. defaults goes through untouched.
        SearchComposablesKt.PlaceholderText(this.text, this.modifier, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
