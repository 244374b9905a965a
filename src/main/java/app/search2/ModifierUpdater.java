/*
 * Re-runs TransactionDialogKt.TransactionTypeDialog with a dismiss callback, a one-argument select
 * callback and a modifier captured at construction whenever it is invoked with a Composer. The Int
 * argument is only unboxed.
 */
package app.search2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierUpdater implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changed;

    public ModifierUpdater(Function0 onDismiss, Function1 onSelect, Modifier modifier, int changed) {
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Function1 onSelect = this.onSelect;
        Modifier modifier = this.modifier;
        // TransactionTypeDialog receives no default mask, only the change mask with bit 0 set; for
        // example, 0 becomes 1 before normalization.
        TransactionDialogKt.TransactionTypeDialog(this.onDismiss, onSelect, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
