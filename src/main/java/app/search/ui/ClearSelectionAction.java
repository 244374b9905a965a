/*
 * Removal action: it passes the captured size group, the group's size list and the shared
 * selected-id set to the three-argument remove callback, then calls the dismiss callback.
 */
package app.search.ui;

import java.util.ArrayList;

import app.common2.MutableOrderedSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ClearSelectionAction implements Function0 {
    public final Function0 $onDismiss;
    public final ItemSizeGroup $holder;
    public final Function3 $onRemove;
    public final MutableOrderedSet $selectedIds;

    public ClearSelectionAction(Function3 onRemove, ItemSizeGroup holder, MutableOrderedSet mutableOrderedSet, Function0 onDismiss) {
        this.$onRemove = onRemove;
        this.$holder = holder;
        this.$selectedIds = mutableOrderedSet;
        this.$onDismiss = onDismiss;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The size list is fetched when the action fires, not when it is built, so it reflects the
        // group at that moment.
        ArrayList arrayList = this.$holder.getSizes();
        this.$onRemove.invoke(this.$holder, arrayList, this.$selectedIds);
        // Dismissal comes only after the remove callback returns normally; an exception thrown
        // there skips it.
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
