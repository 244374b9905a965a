/*
 * Gives the size of the swipe offset as a fraction of a quarter of the container height, or 0 when
 * the height is zero.
 */
package app.itemdetail.swipe;

import kotlin.jvm.functions.Function0;

public final class ProgressFractionProvider implements Function0 {
    public final SwipeState state;

    public ProgressFractionProvider(SwipeState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        SwipeState state = this.state;
        long sizeLong = state.getContainerHeight();
        int height = (int) (sizeLong & 0xFFFFFFFFL);
        // The height is taken from the low 32 bits of the long; returning early on zero avoids
        // dividing by zero. Example: height 800 and offset −100 give 100 / 200 = 0.5; results
        // above 1 are not capped.
        if (height == 0) {
            return 0.0f;
        }
        float current = state.getOffset();
        float abs = Math.abs(current);
        long sizeLong2 = state.getContainerHeight();
        int height2 = (int) (sizeLong2 & 0xFFFFFFFFL);
        float h = 0.25f * height2;
        return abs / h;
    }
}
