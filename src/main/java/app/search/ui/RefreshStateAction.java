/*
 * Reads the NotificationFrequency held in the captured MutableState and reports a new
 * NotificationFrequency with the same id to the refresh callback.
 */
package app.search.ui;

import androidx.compose.runtime.MutableState;

import app.search.NotificationFrequency;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RefreshStateAction implements Function0<Unit> {
    public final Function1 $onRefresh;
    public final MutableState $uiState$delegate;

    public RefreshStateAction(Function1 function1, MutableState mutableState) {
        this.$onRefresh = function1;
        this.$uiState$delegate = mutableState;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // A null state value makes getId throw NullPointerException, and a value of any other type
        // fails the cast.
        NotificationFrequency frequency = (NotificationFrequency) this.$uiState$delegate.getValue();
        int id = frequency.getId();
        // A new object with the copied id is sent rather than the stored one, so the callback
        // never gets the instance held in the state.
        NotificationFrequency value = new NotificationFrequency(id);
        this.$onRefresh.invoke(value);
        return Unit.INSTANCE;
    }
}
