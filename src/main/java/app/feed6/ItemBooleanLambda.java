/*
 * Turns a three-argument handler into a one-argument Boolean callback by fixing an index and a
 * Timeline.Item in advance.
 */
package app.feed6;

import app.listing.Timeline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ItemBooleanLambda implements Function1 {
    public final Function3 handler;
    public final int index;
    public final Timeline.Item item;

    public ItemBooleanLambda(Function3 handler, int index, Timeline.Item item) {
        this.handler = handler;
        this.index = index;
        this.item = item;
    }

    public final Object invoke(Object value) {
        Boolean checked = (Boolean) value;
        // This only forces a NullPointerException on null; the boxed Boolean itself is forwarded.
        // With index 3, the handler receives Integer 3, the item, and the Boolean.
        checked.booleanValue();
        Integer index = Integer.valueOf(this.index);
        this.handler.invoke(index, this.item, checked);
        return Unit.INSTANCE;
    }
}
