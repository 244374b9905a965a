/*
 * Supplier that reads the selected ids from the captured FilterStateReader and wraps them with
 * CollectionFactoryKt.toObservableList.
 */
package app.search.ui;

import java.util.Collection;

import app.common2.CollectionFactoryKt;

import kotlin.jvm.functions.Function0;

public final class SelectedIdsProvider implements Function0 {
    public final FilterStateReader $source;

    public SelectedIdsProvider(FilterStateReader filterStateReader) {
        this.$source = filterStateReader;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object it = this.$source.getSelectedIds();
        // A non-Collection result from getSelectedIds throws ClassCastException here; a fresh
        // wrapping is built on each call.
        return CollectionFactoryKt.toObservableList((Collection) it);
    }
}
