/*
 * Supplies the current showBackToTop value from TabsState. It unboxes the value first, so a null
 * value throws NullPointerException.
 */
package app.home.tabs;

import kotlin.jvm.functions.Function0;

public final class BooleanStateGetter implements Function0 {
    public final TabsState listState;

    public BooleanStateGetter(TabsState listState) {
        this.listState = listState;
    }

    @Override
    public Object invoke() {
        Boolean value = listState.showBackToTop.getValue();
        value.booleanValue();
        return value;
    }
}
