/*
 * Sets the scrollbar node's isScrolling flag to false on each call, the counterpart of
 * ChannelSignalCallback, which sets that flag to true.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagCallback implements Function0 {
    public final ScrollbarNode viewModel;

    public ResetFlagCallback(ScrollbarNode viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.isScrolling.setValue(false);
        return Unit.INSTANCE;
    }
}
