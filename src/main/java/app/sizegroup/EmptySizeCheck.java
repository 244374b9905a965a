/*
 * Reports, as a boxed Boolean, whether the held UI state has at least one selected size id and its
 * load state is Loaded; if either fails the result is false.
 */
package app.sizegroup;

import kotlin.jvm.functions.Function0;

public final class EmptySizeCheck implements Function0 {
    public final SelectMultipleSizesUiStateImpl state;

    public EmptySizeCheck(SelectMultipleSizesUiStateImpl impl) {
        this.state = impl;
    }

    @Override
    public final Object invoke() {
        SelectMultipleSizesUiStateImpl impl = this.state;
        boolean ready = false;
        if (!impl.getSelectedSizeIds().isEmpty() && impl.getLoadState() == LoadStatus.Loaded) {
            ready = true;
        }
        return Boolean.valueOf(ready);
    }
}
