/*
 * Click action that first sets the held Compose state to false and then sends
 * ScreenEvent.FillInFormsClick to the callback.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueResetCallback implements Function0 {
    public final Function1 callback;
    public final androidx.compose.runtime.MutableState stateHolder;

    public ValueResetCallback(Function1 function1, androidx.compose.runtime.MutableState mutableState) {
        callback = function1;
        stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        // Resetting before the callback runs means the callback already sees the state as false.
        this.stateHolder.setValue(bool);
        ScreenEvent.FillInFormsClick fillInFormsClick = ScreenEvent.FillInFormsClick.INSTANCE;
        Function1 street = this.callback;
        street.invoke(fillInFormsClick);
        return Unit.INSTANCE;
    }
}
