/*
 * Function whose result depends on kind: kind 0 computes a value from a SwipeState's offset and
 * size, and any other kind returns a SearchSpinnerBaseBinding for a ReportItemActivity. The
 * payload given to the constructor must be the type that its kind expects, or the cast in invoke
 * throws.
 */
package app.itemdetail.swipe;

import Y0.k_2;
import app.binding.SearchSpinnerBaseBinding;
import jp.co.ixralia.fril.ui.itemdetail.ReportItemActivity;
import v2.e_2;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class IndexedLambda implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedLambda(int index, Object payload) {
        this.kind = index;
        this.target = payload;
    }

    @Override
    public final Object invoke() {
        float t;
        SearchSpinnerBaseBinding binding;
        switch (this.kind) {
            case 0: {
                SwipeState state = (SwipeState) this.target;
                float size = k_2.b(state.getSize());
                float result = 0.0f;
                // A zero size returns 0 and avoids the division. Otherwise offset/size is clamped
                // to [−1, 1], scaled to ±π/2, passed through sin, and multiplied by half the size.
                // Example: size 400 and offset 200 give a ratio of 0.5, sin(π/4) ≈ 0.707 and a
                // result of about 141.4; offset 800 clamps to 1 and gives 200.
                if (size != 0.0f) {
                    float current = state.getOffset();
                    float ratio = current / size;
                    float clamped = RangesKt.coerceIn(ratio, -1.0f, 1.0f);
                    float angle = clamped * 3.1415927f / 2;
                    float sin = (float) Math.sin(angle);
                    result = (k_2.b(state.getSize()) / 2.0f) * sin;
                }
                t = result;
                return t;
            }
            default: {
                ReportItemActivity activity = (ReportItemActivity) this.target;
                int i = ReportItemActivity.defaultValue;
                binding = (SearchSpinnerBaseBinding) e_2.c(activity, 2131558444);
                return binding;
            }
        }
    }
}
