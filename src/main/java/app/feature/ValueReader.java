/*
 * Reads the current filter query text from a SingleSelectViewModel on each call, so callers get
 * the latest value rather than a snapshot.
 */
package app.feature;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ValueReader implements Function0 {
    public final SingleSelectViewModel holder;

    public ValueReader(SingleSelectViewModel singleSelectViewModel) {
        this.holder = singleSelectViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty<Object>[] properties = SingleSelectViewModel.delegatedProperties;
        // Walks state, then filterQuery, then value, then content; a null at any step throws
        // NullPointerException.
        return this.holder.getState().getFilterQuery().value.content;
    }
}
