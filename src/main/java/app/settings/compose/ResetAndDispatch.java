/*
 * Callback that sets a captured boolean UI state to false and then sends a NotificationFrequency
 * built from the captured id to the action handler.
 */
package app.settings.compose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import app.search.NotificationFrequency;

public final /* synthetic */ class ResetAndDispatch implements Function0 {
    public final /* synthetic */ Function1 onAction;
    public final /* synthetic */ int id;
    public final /* synthetic */ MutableState state;

    public /* synthetic */ ResetAndDispatch(Function1 onAction, int id, MutableState state) {
        this.onAction = onAction;
        this.id = id;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableStateHolder = this.state;
        List<NotificationFrequency> list = SettingsComposablesKt.getFrequencyItems();
        // The state is reset before dispatching, so the handler already sees it false; the value
        // written is Boolean.FALSE, so the state must hold a Boolean.
        mutableStateHolder.setValue(Boolean.FALSE);
        // A new NotificationFrequency is built on every call, so an id of 3 yields
        // NotificationFrequency(3) each time.
        this.onAction.invoke(new NotificationFrequency(this.id));
        return Unit.INSTANCE;
    }
}
