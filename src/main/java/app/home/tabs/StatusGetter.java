/*
 * Supplies the selected tab index from TabsState, boxed as an Integer and read when invoked.
 */
package app.home.tabs;

import kotlin.jvm.functions.Function0;

public final class StatusGetter implements Function0 {
    public final TabsState listState;

    public StatusGetter(TabsState listState) {
        this.listState = listState;
    }

    @Override
    public Object invoke() {
        return listState.selectedIndex.getIntValue();
    }
}
