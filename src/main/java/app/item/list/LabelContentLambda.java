/*
 * Replays an ItemListTopBar call with the captured title, back callback, state, selection callback
 * and modifier. It uses whichever Composer the runtime passes in.
 */
package app.item.list;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelContentLambda implements Function2 {
    public final String title;
    public final Function0 onBack;
    /**
     * Passed through to ItemListTopBar untouched. This class never reads it.
     */
    public final p0.b_2 state;
    public final Function1 onSelect;
    public final Modifier modifier;
    /**
     * Change flags from creation. invoke ORs in 1, so 0 becomes 1 before updateChangedFlags.
     */
    public final int changed;

    public LabelContentLambda(String title, Function0 onBack, p0.b_2 state, Function1 onSelect, Modifier modifier, int changed) {
        this.title = title;
        this.onBack = onBack;
        this.state = state;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer and the second an Integer. Any other type throws
        // ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function1 onSelect = this.onSelect;
        Modifier modifier = this.modifier;
        ItemListScreenKt.ItemListTopBar(this.title, this.onBack, this.state, onSelect, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
