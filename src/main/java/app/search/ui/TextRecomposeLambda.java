/*
 * Re-runs SearchRowComposables.TrendArrow with the captured text and modifier when Compose invokes
 * it with a Composer; the Integer second argument is ignored.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRecomposeLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changed;

    public TextRecomposeLambda(String text, Modifier modifier, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        ((Integer) o2).intValue();
        // Bit 0 is set on the captured mask before updateChangedFlags, so a captured 2 goes in as
        // 3, and the trailing 0 is passed to TrendArrow the same way on every call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SearchRowComposables.TrendArrow(this.text, modifier, (Composer) o, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
