/*
 * Acts as the restart callback for showStateContent. It keeps one SearchComplete item, its click
 * handler, the modifier and the change flags, and replays the call when Compose invokes it with a
 * Composer.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.search.SearchComplete;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda implements Function2<Object, Object, Object> {
    public final SearchComplete item;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Change flags from the first call, reused on every restart.
     */
    public final int changed;

    public StateUpdateLambda(SearchComplete searchComplete, Function0 function0, Modifier modifier, int i) {
        this.item = searchComplete;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the flags to force the rerun; the last argument is a fixed 0.
        ComposeWidgets.showStateContent(this.item, this.onClick, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
