package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierRecomposeLambda implements Function2 {
    public final int index;
    public final d_2 modifier;
    public final int changed;

    public ModifierRecomposeLambda(int index, int changed, d_2 modifier) {
        this.index = index;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        ((Integer) o2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SearchRowComposables.SearchRow(this.index, changedFlags, (Composer) o, modifier);
        return Unit.INSTANCE;
    }
}
