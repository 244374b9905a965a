/*
 * Reports, as a boxed Boolean, whether the held UI state has selection enabled and has reached
 * LoadStatus.Loaded; both must hold for true.
 */
package app.sizegroup;

import kotlin.jvm.functions.Function0;

public final class ReadyCheck implements Function0 {
    public final SelectMultipleSizesUiStateImpl state;

    public ReadyCheck(SelectMultipleSizesUiStateImpl impl) {
        this.state = impl;
    }

    @Override
    public final Object invoke() {
        SelectMultipleSizesUiStateImpl impl = this.state;
        boolean ready = false;
        // Because of short-circuit evaluation, the load state is read only when selection is
        // enabled.
        if (impl.isSelectionEnabled().getValue().booleanValue() && impl.getLoadState() == LoadStatus.Loaded) {
            ready = true;
        }
        return Boolean.valueOf(ready);
    }
}
