/*
 * Sends the shared FeedEvent.NoopEvent instance to callback each time it runs, so every call
 * delivers the same event object, then returns Unit.
 */
package app.feed3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemActionTrigger implements Function0 {
    public final Function1 callback;

    public ItemActionTrigger(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        FeedEvent.NoopEvent event = FeedEvent.NoopEvent.INSTANCE;
        callback.invoke(event);
        return Unit.INSTANCE;
    }
}
