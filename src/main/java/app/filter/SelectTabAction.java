/*
 * Each time it is invoked, sends a FilterEvent.ItemSelected to onSelect with
 * ListingType.TwoColumn, the stored label and item, and the stored index plus one.
 */
package app.filter;

import app.search.SearchContent;

import app.listing4.ListingType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectTabAction implements Function0 {
    public final Function1 onSelect;
    public final String label;
    public final SearchContent.Item item;
    public final int index;

    public SelectTabAction(Function1 function1, String str, SearchContent.Item searchItem, int i) {
        this.onSelect = function1;
        this.label = str;
        this.item = searchItem;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The index is shifted by one here: index 0 is sent as 1 and index 4 as 5.
        FilterEvent.ItemSelected itemSelected = new FilterEvent.ItemSelected(ListingType.TwoColumn, this.label, this.item, this.index + 1);
        this.onSelect.invoke(itemSelected);
        return Unit.INSTANCE;
    }
}
