/*
 * Callback with no arguments that sends FeedAction.Refresh to the captured event handler each time
 * it runs, then returns Unit.
 */
package app.feed5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThemeSelectAction implements Function0 {
    public final Function1<? super FeedAction, Unit> $onEvent;

    public ThemeSelectAction(Function1<? super FeedAction, Unit> function1) {
        $onEvent = function1;
    }

    @Override
    public final Object invoke() {
        Function1<? super FeedAction, Unit> function1 = $onEvent;
        FeedAction.Refresh instance = FeedAction.Refresh.INSTANCE;
        // The handler is called once per invocation, always with the same singleton instance.
        function1.invoke(instance);
        return Unit.INSTANCE;
    }
}
