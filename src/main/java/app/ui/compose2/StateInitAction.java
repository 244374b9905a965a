/*
 * Acts as a callback that builds a new K_2 from fixed arguments (null, 7, 0L) on every call and
 * hands it to the wrapped action.
 */
package app.ui.compose2;

import G1.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateInitAction implements Function0<Object> {
    public final Function1 action;

    public StateInitAction(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final Object invoke() {
        K_2 composeState = new K_2(null, 7, 0L);
        this.action.invoke(composeState);
        return Unit.INSTANCE;
    }
}
