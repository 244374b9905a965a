/*
 * Returns the scrollbar node's isScrolling value on each call, the same flag that
 * ChannelSignalCallback sets and ResetFlagCallback clears.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagValueGetter implements Function0 {
    public final ScrollbarNode viewModel;

    public FlagValueGetter(ScrollbarNode viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return (Boolean) this.viewModel.isScrolling.getValue();
    }
}
