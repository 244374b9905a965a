/*
 * Binds an index and a Timeline.Item to a two-argument handler, so a call with no arguments
 * becomes onClick(index, item).
 */
package app.feed6;

import app.listing.Timeline;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemClickAction implements Function0 {
    public final Function2 onClick;
    public final int index;
    public final Timeline.Item item;

    public ItemClickAction(Function2 onClick, int index, Timeline.Item item) {
        this.onClick = onClick;
        this.index = index;
        this.item = item;
    }

    public final Object invoke() {
        // The int is boxed on each call. The handler's own return value is dropped, and Unit is
        // returned instead.
        Integer index = Integer.valueOf(this.index);
        this.onClick.invoke(index, this.item);
        return Unit.INSTANCE;
    }
}
