/*
 * Returns the store's current loading value, boxed as a Boolean, on each call.
 */
package app.search.ui;

import kotlin.jvm.functions.Function0;

public final class BooleanValueProvider implements Function0 {
    public final SearchFilterStore owner;

    public BooleanValueProvider(SearchFilterStore searchFilterStore) {
        this.owner = searchFilterStore;
    }

    @Override
    public final Object invoke() {
        Boolean valueOf = this.owner.loading.getValue();
        // The result is unused, but unboxing throws NullPointerException if loading holds null.
        valueOf.booleanValue();
        return valueOf;
    }
}
