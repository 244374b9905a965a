package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One class serves two callbacks, chosen by kind, and target's type depends on kind.
 */
public final class SwitchingFunctionAction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchingFunctionAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 passes false to a callback; any other kind reports whether the holder's value is positive
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The result is true only for a loading count of 1 or more; zero and negative counts give
                // false.
                return Boolean.valueOf(((app.search2.SearchFilterState) this.target).getLoadingCount() > 0);
        }
    }
}
