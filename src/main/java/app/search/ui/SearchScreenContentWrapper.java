/*
 * Recomposition entry for selectionMenu. It captures a nullable Integer tag, select and dismiss
 * callbacks, two ArrayLists, a modifier and a change mask, and replays selectionMenu with them
 * when its scope restarts.
 */
package app.search.ui;

import java.util.ArrayList;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchScreenContentWrapper implements Function2 {
    public final Integer tag;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final ArrayList items;
    public final ArrayList extras;
    public final Modifier modifier;
    public final int flags;

    /**
     * Both lists are stored by reference, so changes made to them elsewhere before a replay are
     * what selectionMenu receives.
     */
    public SearchScreenContentWrapper(Integer num, Function1 function1, Function0 function0, ArrayList arrayList, ArrayList arrayList2, Modifier modifier, int i) {
        this.tag = num;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.items = arrayList;
        this.extras = arrayList2;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is OR-ed in to force the replay, so flags 2 become 3 before updateChangedFlags.
        // The Integer second argument is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SelectionMenuKt.selectionMenu(this.tag, this.onSelect, this.onDismiss, this.items, this.extras, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
