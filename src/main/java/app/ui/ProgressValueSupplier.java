/*
 * Supplies a swipe target offset: null while dragging, otherwise 0 when expanded and the maximum
 * offset when not.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProgressValueSupplier implements Function0 {
    public final SwipeState slider;

    public ProgressValueSupplier(SwipeState slider) {
        this.slider = slider;
    }

    @Override
    public Object invoke() {
        SwipeState s = slider;
        boolean dragging = s.dragging.getValue();
        if (dragging) return null;
        return s.isExpanded() ? 0f : s.maximumOffset.getFloatValue();
    }
}
