/*
 * Focus listener that forwards each focus gain or loss as a Boolean to whatever callback the state
 * holds at that moment, so replacing the state's function changes the handler without a new
 * listener.
 */
package app.listing2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import kotlin.Unit;

public final class ValueFocusChangeListener implements View.OnFocusChangeListener {

    public final State<Function1<Boolean, Unit>> flagState;

    public ValueFocusChangeListener(State<Function1<Boolean, Unit>> mutableState) {
        this.flagState = mutableState;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        flagState.getValue().invoke(z);
    }
}
