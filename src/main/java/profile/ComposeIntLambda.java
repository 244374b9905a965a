/*
 * Turns an integer from a callback into a BrandClicked action that carries it, then sends that
 * action to the handler and returns Unit.
 */
package profile;

import jp.co.ixralia.fril.ui.profile.ProfileAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeIntLambda implements Function1 {
    public final Function1 onSelect;

    public ComposeIntLambda(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object object) {
        // A non-Integer argument throws ClassCastException, and null throws NullPointerException.
        // For example, 12 yields BrandClicked(12).
        int brandId = ((Integer) object).intValue();
        ProfileAction.BrandClicked action = new ProfileAction.BrandClicked(brandId);
        this.onSelect.invoke(action);
        return Unit.INSTANCE;
    }
}
