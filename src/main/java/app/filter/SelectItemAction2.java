/*
 * Sends a FilterEvent.TypeDetail made from ListingType.Ranking and the stored item to onSelect on
 * invoke, but only when the item is non-null.
 */
package app.filter;

import app.search.SearchContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.listing4.ListingType;

public final class SelectItemAction2 implements Function0 {
    public final SearchContent.MoreInfo item;
    public final Function1 onSelect;

    public SelectItemAction2(SearchContent.MoreInfo searchMoreInfo, Function1 function1) {
        this.item = searchMoreInfo;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        SearchContent.MoreInfo searchMoreInfo = this.item;
        // With a null item the handler is never called. The return value is Unit in both cases, so
        // it does not signal whether anything was sent.
        if (searchMoreInfo != null) {
            this.onSelect.invoke(new FilterEvent.TypeDetail(ListingType.Ranking, searchMoreInfo));
        }
        return Unit.INSTANCE;
    }
}
