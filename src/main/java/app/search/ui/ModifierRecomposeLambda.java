/*
 * Re-runs SearchRowComposables.RankBadge with the captured index and modifier when Compose invokes
 * it with a Composer; the Integer second argument is ignored.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierRecomposeLambda implements Function2 {
    public final int index;
    public final Modifier modifier;
    public final int changed;

    /**
     * The constructor takes changed before modifier, unlike the field order, so callers must pass
     * (index, changed, modifier).
     */
    public ModifierRecomposeLambda(int index, int changed, Modifier modifier) {
        this.index = index;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        ((Integer) o2).intValue();
        // Bit 0 is set on the captured mask before updateChangedFlags, so a captured 0 goes in as
        // 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SearchRowComposables.RankBadge(this.index, modifier, (Composer) o, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
