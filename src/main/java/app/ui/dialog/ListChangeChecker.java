/*
 * Tells whether an OrderSettingState's current order differs from its getSortOrder() list,
 * comparing entries index by index and stopping at the first mismatch.
 */
package app.ui.dialog;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;

public final class ListChangeChecker implements Function0<Boolean> {
    public final OrderSettingState stateHolder;

    public ListChangeChecker(OrderSettingState stateHolder) {
        this.stateHolder = stateHolder;
    }

    // True when any position of the current order holds a different section than the original order.
    @Override
    public final Boolean invoke() {
        boolean changed;
        OrderSettingState state = stateHolder;
        // Indices come from the state value only, so getSortOrder() must hold at least that many
        // entries; any extra entries in it are never looked at.
        Iterable indices = CollectionsKt.getIndices(state.getSortOrderState().getValue());
        if ((indices instanceof Collection) && ((Collection) indices).isEmpty()) {
            changed = false;
        } else {
            Iterator<Integer> it = indices.iterator();
            while (true) {
                if (!it.hasNext()) {
                    changed = false;
                    break;
                }
                int index = ((IntIterator) it).nextInt();
                // != compares references; for [A, B, C] against [A, C, B] the loop stops at index
                // 1 and reports true.
                if (state.getSortOrder().get(index) != state.getSortOrderState().getValue().get(index)) {
                    changed = true;
                    break;
                }
            }
        }
        return Boolean.valueOf(changed);
    }
}
