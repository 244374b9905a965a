/*
 * Each call reads getItems afresh, casts the result to Collection and passes it to
 * toObservableList; a result that is not a Collection throws ClassCastException.
 */
package app.search.ui;

import java.util.Collection;

import app.common2.CollectionFactoryKt;
import kotlin.jvm.functions.Function0;

public final class ItemCountProvider implements Function0 {
    public final FilterStateReader viewModel;

    public ItemCountProvider(FilterStateReader filterStateReader) {
        this.viewModel = filterStateReader;
    }

    @Override
    public final Object invoke() {
        return CollectionFactoryKt.toObservableList((Collection) this.viewModel.getItems());
    }
}
