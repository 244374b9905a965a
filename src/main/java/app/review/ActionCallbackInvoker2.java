/*
 * Callback with no arguments that reports ReviewSection.Identification to the captured handler
 * each time it runs.
 */
package app.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallbackInvoker2 implements Function0 {
    public final Function1<ReviewSection, Unit> $onEvent;

    /**
     * The constructor takes a raw Function1 and stores it as a handler of ReviewSection, so the
     * conversion is unchecked.
     */
    public ActionCallbackInvoker2(Function1 function1) {
        $onEvent = function1;
    }

    @Override
    public final Object invoke() {
        Function1<ReviewSection, Unit> function1 = $onEvent;
        ReviewSection.Identification instance = ReviewSection.Identification.INSTANCE;
        function1.invoke(instance);
        return Unit.INSTANCE;
    }
}
