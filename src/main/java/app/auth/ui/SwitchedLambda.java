/*
 * One Function0 class serves three unrelated actions, chosen by kind; target holds whatever that
 * action needs and is cast when invoked.
 */
package app.auth.ui;

import app.brand.BrandSearchHost;
import app.brand.BrandSearchUiState;
import app.search2.ItemConditionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class SwitchedLambda implements Function0 {
    public final int kind;
    /**
     * Must be a Function1 for kind 0, a BrandSearchHost for kind 1, and an ItemConditionState
     * otherwise, or invoke throws ClassCastException.
     */
    public final Object target;

    public SwitchedLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // 0 sends the phone number event, 1 reports whether the brand search has loaded,
    // any other kind reports whether any item is checked.
    @Override
    public final Object invoke() {
        boolean enabled = true;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                PhoneNumberEvent.SendClickEvent sendClickEvent = PhoneNumberEvent.SendClickEvent.INSTANCE;
                Function1 callback = (Function1) obj;
                callback.invoke(sendClickEvent);
                return Unit.INSTANCE;
            case 1:
                KProperty<Object>[] delegatedProperties = BrandSearchHost.$$delegatedProperties;
                // Returns true only for the Loaded state; every other load state yields false.
                return ((BrandSearchHost) obj).getUiState().getLoadState() != BrandSearchUiState.LoadState.Loaded ? false : enabled;
            default:
                // A single checked item is enough to give true.
                return !((ItemConditionState) obj).checkedItems.isEmpty();
        }
    }
}
