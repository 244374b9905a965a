/*
 * Adapts a one-argument callback into a no-argument one: each call builds a new ComposeState from
 * fixed arguments and hands it to the stored callback, then returns Unit.
 */
package app.feature;

import state.ComposeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final Function1 onResult;

    public ActionInvoker(Function1 function1) {
        this.onResult = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.onResult;
        // A new instance is made on every call, so the receiver never gets the object from an
        // earlier call.
        ComposeState composeState = new ComposeState(null, 7, 0L);
        function1.invoke(composeState);
        return Unit.INSTANCE;
    }
}
