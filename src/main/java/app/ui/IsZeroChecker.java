/*
 * Reports whether the carousel's page offset is exactly 0.0f. A fractional offset such as 0.001f
 * gives false, while -0.0f gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsZeroChecker implements Function0 {
    public final CarouselState state;

    public IsZeroChecker(CarouselState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return this.state.pageOffsetState.getFloatValue() == 0.0f;
    }
}
