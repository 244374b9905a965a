/*
 * Acts as the restart callback for showItemRow. It holds one row's SearchHistoryItem, both of its
 * callbacks and its modifier, and replays the row with them whenever Compose invokes it with a
 * Composer.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemUpdateLambda implements Function2<Object, Object, Object> {
    public final SearchHistoryItem data;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Modifier modifier;
    /**
     * Change flags from the first call, kept so that each restart passes the same base bits.
     */
    public final int changed;

    public ItemUpdateLambda(SearchHistoryItem searchHistoryItem, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.data = searchHistoryItem;
        this.onStart = function0;
        this.onEnd = function02;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The saved flags get the force bit (1), and a fixed 0 fills the last parameter on every
        // rerun.
        ComposeWidgets.showItemRow(this.data, this.onStart, this.onEnd, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
