/*
 * Returns the number of SellStatus enum entries, boxed, and uses no captured state.
 */
package app.item.list;

import kotlin.jvm.functions.Function0;

import sell.SellStatus;

public final class ItemCountProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Integer.valueOf(SellStatus.getEntries().size());
    }
}
