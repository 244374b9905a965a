/*
 * A no-argument callback that sends PhoneNumberEvent.SendPinCodeClickEvent.INSTANCE to the stored
 * onEvent function on each invoke and returns Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateToLambda implements Function0 {
    public final Function1 onEvent;

    public NavigateToLambda(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        onEvent.invoke(PhoneNumberEvent.SendPinCodeClickEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
