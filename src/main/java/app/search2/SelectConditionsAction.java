/*
 * Does one of two things depending on kind. Kind 0 sends DetailSearchDialog.SelectConditions to
 * target as a one-argument callback and returns Unit. Any other kind returns the number of big
 * banners in target read as a HomeBannerState.
 */
package app.search2;

import app.feed6.HomeBannerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectConditionsAction implements Function0 {
    public final int kind;
    /**
     * Its required type depends on kind, and a mismatch throws ClassCastException when invoked.
     */
    public final Object target;

    public SelectConditionsAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function1) target).invoke(DetailSearchDialog.SelectConditions);
                return Unit.INSTANCE;
            default:
                return Integer.valueOf(((HomeBannerState) target).getBigBanners().size());
        }
    }
}
