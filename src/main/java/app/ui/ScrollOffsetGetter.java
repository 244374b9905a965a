package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the page offset, moved into the non-negative range when it is negative.
 */
public final class ScrollOffsetGetter implements Function0 {
    public final CarouselState state;

    public ScrollOffsetGetter(CarouselState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        CarouselState pagerState = this.state;
        float offset = pagerState.pageOffsetState.getFloatValue();
        // The state is read twice, so a concurrent change could make the sign check and the
        // returned value disagree.
        float pageOffset1 = pagerState.pageOffsetState.getFloatValue();
        // A negative offset is shifted by one page size into the positive range.
        return offset >= 0.0f ? pageOffset1 : pageOffset1 + pagerState.pageSizeState.getIntValue();
    }
}
