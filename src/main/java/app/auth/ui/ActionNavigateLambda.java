/*
 * A no-argument callback: each invoke sends PhoneNumberEvent.CancelPhoneNumberClickEvent.INSTANCE
 * to the onEvent function given at construction, then returns Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionNavigateLambda implements Function0 {
    public final Function1 onEvent;

    public ActionNavigateLambda(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        onEvent.invoke(PhoneNumberEvent.CancelPhoneNumberClickEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
