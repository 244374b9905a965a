/*
 * Reacts to an offset event by setting the scrollbar node's isScrolling flag to true and then
 * emitting Unit on the pager's fling channel; the offset itself is cast but never read.
 */
package app.ui;

import geometry.Offset2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelSignalCallback implements Function1 {
    public final ScrollbarNode viewModel;
    public final PagerSwipeState reviewState;

    public ChannelSignalCallback(ScrollbarNode viewModel, PagerSwipeState reviewState) {
        this.viewModel = viewModel;
        this.reviewState = reviewState;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        Offset2 offset = (Offset2) offsetArg;
        this.viewModel.isScrolling.setValue(true);
        this.reviewState.flingChannel.tryEmit(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
