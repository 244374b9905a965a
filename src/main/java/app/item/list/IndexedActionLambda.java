/*
 * Click handler bound to one list position. Each call boxes the stored index and passes it, with
 * the stored MyListItem, to onItemClick.
 */
package app.item.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import mylist.model.MyListItem;

public final class IndexedActionLambda implements Function0 {
    public final Function2 onItemClick;
    /**
     * Copied at construction, so the reported index stays the one given when this object was
     * built.
     */
    public final int index;
    public final MyListItem item;

    public IndexedActionLambda(Function2 onItemClick, int index, MyListItem item) {
        this.onItemClick = onItemClick;
        this.index = index;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer index = Integer.valueOf(this.index);
        Function2 callback = this.onItemClick;
        callback.invoke(index, this.item);
        return Unit.INSTANCE;
    }
}
