/*
 * Builds a "key/code" path for the tab at an index in TabsState.tabs. A tab with key news and code
 * 3 gives news/3.
 */
package app.home.tabs;

import app.listing.ListingTab;

import kotlin.jvm.functions.Function1;

public final class ItemPathLabel implements Function1 {
    public final TabsState listState;

    public ItemPathLabel(TabsState listState) {
        this.listState = listState;
    }

    @Override
    public Object invoke(Object o) {
        int index = ((Number) o).intValue();
        ListingTab tab = listState.tabs.get(index);
        return new StringBuilder(tab.getKey()).append("/").append(tab.getCode()).toString();
    }
}
