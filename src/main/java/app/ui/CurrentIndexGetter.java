/*
 * Picks the carousel page index: the current page when the offset is zero or positive, otherwise
 * the previous page, wrapping around.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.IntState;

public final class CurrentIndexGetter implements Function0 {
    public final CarouselState state;

    public CurrentIndexGetter(CarouselState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        CarouselState bar = this.state;
        float offset = bar.pageOffsetState.getFloatValue();
        IntState currentPageState = bar.currentPageState;
        int index;
        if (offset >= 0.0f) {
            index = currentPageState.getIntValue();
        } else {
            // A negative offset points at the previous page, wrapping around the page count.
            int n = currentPageState.getIntValue() - 1;
            IntState pageCountState = bar.pageCountState;
            // Adding the count keeps the dividend non-negative, because Java's % keeps the sign of
            // the dividend. With 5 pages, current 0 gives (-1 + 5) % 5 = 4 and current 3 gives 2.
            // A page count of 0 throws ArithmeticException.
            index = (n + pageCountState.getIntValue()) % pageCountState.getIntValue();
        }
        return index;
    }
}
