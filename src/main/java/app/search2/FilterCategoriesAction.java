/*
 * Confirms a status selection: it keeps only the ItemStatus entries found in the state's checked
 * items, closes through onDismiss, then sends the filtered list to onSelect.
 */
package app.search2;

import app.listing4.ItemStatus;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterCategoriesAction implements Function0 {
    public final ItemConditionState selectionState;
    public final Function0 onDismiss;
    public final Function1 onSelect;

    public FilterCategoriesAction(ItemConditionState selectionState, Function0 onDismiss, Function1 onSelect) {
        this.selectionState = selectionState;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        ItemConditionState selectionState = this.selectionState;
        Iterable<ItemStatus> entries = ItemStatus.getEntries();
        // keeps the enum's declaration order
        Collection collection = new ArrayList(selectionState.getCheckedItems().size());
        for (Object status : entries) {
            if (selectionState.getCheckedItems().contains(status)) {
                collection.add(status);
            }
        }
        this.onDismiss.invoke();
        this.onSelect.invoke(collection);
        return Unit.INSTANCE;
    }
}
