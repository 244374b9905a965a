/*
 * Returns the label of the tab at the given index in TabsState.tabs. The index argument must be a
 * Number.
 */
package app.home.tabs;

import kotlin.jvm.functions.Function1;

public final class ItemTitleGetter implements Function1 {
    public final TabsState listState;

    public ItemTitleGetter(TabsState listState) {
        this.listState = listState;
    }

    @Override
    public Object invoke(Object o) {
        int index = ((Number) o).intValue();
        return listState.tabs.get(index).label;
    }
}
