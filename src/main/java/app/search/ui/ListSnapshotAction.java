/*
 * Passes a list copy of the item set to onResult, then calls onDone and returns Unit.
 */
package app.search.ui;

import java.util.List;

import app.common2.MutableOrderedSet;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListSnapshotAction implements Function0 {
    public final Function1 onResult;
    public final MutableOrderedSet items;
    public final Function0 onDone;

    public ListSnapshotAction(Function1 onResult, MutableOrderedSet items, Function0 onDone) {
        this.onResult = onResult;
        this.items = items;
        this.onDone = onDone;
    }

    @Override
    public Object invoke() {
        // CollectionsKt.toList builds a new list in the set's iteration order, so the list given
        // to the callback does not follow later edits to items.
        List list = CollectionsKt.toList(this.items);
        this.onResult.invoke(list);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
