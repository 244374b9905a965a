package app.listing2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import G0.v0_2;

/**
 * Passes each focus change to the function currently held in the state, not one captured when
 * built.
 */
public final class ValueFocusChangeListener implements View.OnFocusChangeListener {

    public final v0_2 flagState;

    public ValueFocusChangeListener(v0_2 mutableState) {
        this.flagState = mutableState;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        ((Function1) flagState.getValue()).invoke(z);
    }
}
