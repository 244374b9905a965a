/*
 * Callback with no arguments that reports ReviewSection.SellerName to the captured handler each
 * time it runs, then returns Unit.
 */
package app.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThemeCallbackInvoker implements Function0 {
    public final Function1<? super ReviewSection, Unit> $onEvent;

    public ThemeCallbackInvoker(Function1<? super ReviewSection, Unit> function1) {
        $onEvent = function1;
    }

    @Override
    public final Object invoke() {
        Function1<? super ReviewSection, Unit> onEvent = $onEvent;
        ReviewSection.SellerName instance = ReviewSection.SellerName.INSTANCE;
        // The same singleton object is passed on every call.
        onEvent.invoke(instance);
        return Unit.INSTANCE;
    }
}
