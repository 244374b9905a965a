/*
 * Writes a NotificationFrequency built from the captured id into a MutableState, so the state then
 * holds that id.
 */
package app.search.ui;

import androidx.compose.runtime.MutableState;

import app.search.NotificationFrequency;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewSearchStateAction implements Function0<Unit> {
    public final int $current;
    public final MutableState $selectedId$delegate;

    public NewSearchStateAction(int current, MutableState mutableState) {
        this.$current = current;
        this.$selectedId$delegate = mutableState;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // A new instance is created on each call even when the stored value already has the same
        // id.
        NotificationFrequency value = new NotificationFrequency(this.$current);
        this.$selectedId$delegate.setValue(value);
        return Unit.INSTANCE;
    }
}
