/*
 * Holds the arguments of one ItemRow call plus its change mask, so that call can be resumed with
 * identical inputs; nothing is recomputed between invocations.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import app.search.Ranking;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition entry that replays ItemRow with the captured mode, item and modifier.
 */
public final class ModeContentWrapper implements Function2 {
    public final int mode;
    public final Ranking.Item kind;
    public final Modifier modifier;
    public final int flags;

    public ModeContentWrapper(int i, Ranking.Item item, Modifier modifier, int i2) {
        this.mode = i;
        this.kind = item;
        this.modifier = modifier;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 forces execution on replay, e.g. flags 2 become 3 before updateChangedFlags.
        // The trailing 0 is a fixed constant, and the incoming Integer is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SearchRowComposables.ItemRow(this.mode, this.kind, this.modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
