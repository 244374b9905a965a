/*
 * Replays one CodeInputKt.CodeInput call with a captured List, an item content slot, a modifier
 * and a count, passing in the Composer it receives.
 */
package app.items;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final Function2 itemContent;
    public final Modifier modifier;
    /**
     * Goes to CodeInput as is. Nothing here ties it to the size of items.
     */
    public final int count;
    public final int changed;
    /**
     * Passed to CodeInput unchanged after the adjusted flags. Only changed has bit 0 set.
     */
    public final int defaults;

    public ListContentLambda(List items, Function2 itemContent, Modifier modifier, int count, int changed, int defaults) {
        this.items = items;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.count = count;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Example: a changed value of 10 becomes 11, while count and defaults keep their captured
        // values.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int count = this.count;
        int defaults = this.defaults;
        CodeInputKt.CodeInput(this.items, this.itemContent, this.modifier, count, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
