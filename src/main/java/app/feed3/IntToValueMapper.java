/*
 * Wraps each received integer in a new FeedEvent.IndexEvent and passes it to callback, so 3 is
 * sent as IndexEvent(3). A null input fails on unboxing.
 */
package app.feed3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntToValueMapper implements Function1 {
    public final Function1 callback;

    public IntToValueMapper(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        int i = ((Integer) value).intValue();
        FeedEvent.IndexEvent event = new FeedEvent.IndexEvent(i);
        callback.invoke(event);
        return Unit.INSTANCE;
    }
}
