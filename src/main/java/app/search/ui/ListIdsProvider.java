/*
 * Supplier that reads the keywords from the captured FilterStateReader and wraps them with
 * CollectionFactoryKt.toObservableList.
 */
package app.search.ui;

import java.util.Collection;

import app.common2.CollectionFactoryKt;

import kotlin.jvm.functions.Function0;

public final class ListIdsProvider implements Function0 {
    public final FilterStateReader $source;

    public ListIdsProvider(FilterStateReader filterStateReader) {
        this.$source = filterStateReader;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object it = this.$source.getKeywords();
        // The cast needs getKeywords to return a Collection; anything else throws
        // ClassCastException, and the wrapping is redone on each call.
        return CollectionFactoryKt.toObservableList((Collection) it);
    }
}
