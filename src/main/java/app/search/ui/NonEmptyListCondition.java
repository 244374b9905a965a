/*
 * Returns true only when the filter reports a selection and the list built by the supplier held in
 * itemsSupplier is not empty.
 */
package app.search.ui;

import java.util.Collection;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class NonEmptyListCondition implements Function0 {
    public final SearchState filter;
    public final MutableState itemsSupplier;

    public NonEmptyListCondition(SearchState filter, MutableState itemsSupplier) {
        this.filter = filter;
        this.itemsSupplier = itemsSupplier;
    }

    @Override
    public Object invoke() {
        // A null hasSelection throws when unboxed.
        Boolean hasSelection = filter.getHasSelection();
        boolean result = hasSelection;
        // The supplier is read and invoked only when there is a selection; for example, a
        // selection with an empty list yields false, and no selection yields false without calling
        // it.
        if (result) {
            MutableState supplierState = itemsSupplier;
            Function0 supplier = (Function0) supplierState.getValue();
            Object items = supplier.invoke();
            Collection collection = (Collection) items;
            result = !collection.isEmpty();
        }
        return result;
    }
}
