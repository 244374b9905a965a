/*
 * Builds a MutableOrderedSet of selected size ids from the repository's getPriceRange pair. The
 * pair's first part is a nullable Integer and its second part is a List of stored selections.
 */
package app.search.ui;

import java.util.Collection;
import java.util.List;

import app.common2.CollectionFactoryKt;
import app.common2.MutableOrderedSet;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ItemListBuilder implements Function0 {
    public final SearchFilterStore repository;
    public final ItemSizeGroup source;

    public ItemListBuilder(SearchFilterStore repository, ItemSizeGroup source) {
        this.repository = repository;
        this.source = source;
    }

    @Override
    public Object invoke() {
        Integer selectedId;
        List storedSelections;

        Pair itemListDescriptor = this.repository.getPriceRange();
        selectedId = (Integer) itemListDescriptor.component1();
        storedSelections = (List) itemListDescriptor.component2();
        MutableOrderedSet result = CollectionFactoryKt.toObservableList((Collection) storedSelections);

        // Every size id from source is added only when the first value is non-null and there are
        // no stored selections. So (5, []) with sizes 1 and 2 gives {1, 2}, (null, []) stays
        // empty, and (5, [9]) gives {9}.
        if (selectedId != null && storedSelections.isEmpty()) {
            for (Object element : this.source.getSizes()) {
                result.add(((ItemSize) element).getId());
            }
        }

        return result;
    }
}
