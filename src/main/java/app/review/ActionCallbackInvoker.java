/*
 * Callback with no arguments that reports ReviewSection.Review to the captured handler on every
 * call, then returns Unit.
 */
package app.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallbackInvoker implements Function0 {
    public final Function1<? super ReviewSection, Unit> $onEvent;

    public ActionCallbackInvoker(Function1<? super ReviewSection, Unit> function1) {
        $onEvent = function1;
    }

    @Override
    public final Object invoke() {
        Function1<? super ReviewSection, Unit> onEvent = $onEvent;
        ReviewSection.Review instance = ReviewSection.Review.INSTANCE;
        // The singleton object is passed, so handlers can match it by identity or by type.
        onEvent.invoke(instance);
        return Unit.INSTANCE;
    }
}
