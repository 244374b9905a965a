/*
 * Serves as the Compose restart callback for SizeSelectionContentKt.showSizeSelection. It holds
 * that call's column scope, item set, callbacks, title and entries, so invoking it with a Composer
 * repeats the call.
 */
package app.search.ui;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.common2.MutableOrderedSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnScope;

public final class ItemListDialogLambda implements Function2 {
    public final ColumnScope layoutState;
    public final MutableOrderedSet items;
    public final Function2 itemContent;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onReset;
    public final String title;
    public final ArrayList entries;
    public final int flags;

    public ItemListDialogLambda(ColumnScope layoutState, MutableOrderedSet items, Function2 itemContent, Function0 onDismiss, Function0 onConfirm, Function0 onReset, String title, ArrayList entries, int flags) {
        this.layoutState = layoutState;
        this.items = items;
        this.itemContent = itemContent;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onReset = onReset;
        this.title = title;
        this.entries = entries;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        ((Integer) o2).intValue();
        // Bit 0 is added to the captured flags before updateChangedFlags, so captured flags of 4
        // reach that function as 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments follow the constructor's order, so any reordering of fields or parameters must
        // keep them matched to showSizeSelection's signature, with the Composer and mask last.
        SizeSelectionContentKt.showSizeSelection(
                this.layoutState, this.items, this.itemContent, this.onDismiss,
                this.onConfirm, this.onReset, this.title, this.entries,
                (Composer) o, changedFlags
        );
        return Unit.INSTANCE;
    }
}
