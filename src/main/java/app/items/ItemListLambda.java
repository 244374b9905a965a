/*
 * Replays one ItemListKt.ItemList call with a captured List, an item-click callback and a
 * modifier. It uses the Composer passed in and recomputed change flags.
 */
package app.items;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {
    public final List items;
    public final Function1 onItemClick;
    public final Modifier modifier;
    public final int changed;
    /**
     * The second int given to ItemList after the flags. Unlike changed, it is passed without any
     * adjustment.
     */
    public final int defaults;

    public ItemListLambda(List items, Function1 onItemClick, Modifier modifier, int changed, int defaults) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any arguments other than a Composer and an Integer throw ClassCastException before
        // ItemList runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Example: a changed value of 0 becomes 1, while defaults keeps whatever value was
        // captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        int defaults = this.defaults;
        ItemListKt.ItemList(this.items, this.onItemClick, modifier, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
