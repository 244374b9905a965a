/*
 * Re-invokes reorderableBox with the captured ReorderState, modifier, vertical arrangement,
 * horizontal alignment and a four-argument content slot. Each invoke reuses those captured values
 * with the composer it is given.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import jp.co.ixralia.fril.ui.components.ReorderableListKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemRecomposer implements Function2 {
    /**
     * Shared with the first call. The repeated call sees whatever state the list has reached, not
     * a snapshot taken at construction.
     */
    public final ReorderState reorderState;
    public final Modifier modifier;
    /**
     * arrangement and alignment are passed straight from the fields and must stay in this order,
     * vertical arrangement first.
     */
    public final Arrangement.Vertical arrangement;
    public final Alignment.Horizontal alignment;
    /**
     * A four-argument slot handed on without being called here.
     */
    public final Function4 composableLambda;
    public final int changed;

    public ListItemRecomposer(ReorderState reorderState, Modifier modifier, Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Function4 composableLambda, int changed) {
        this.reorderState = reorderState;
        this.modifier = modifier;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.composableLambda = composableLambda;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ReorderState reorderState = this.reorderState;
        Modifier modifier = this.modifier;
        Function4 composableLambda = this.composableLambda;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Bit 1 forces the call to run; the captured arguments are already resolved, so no
        // default is taken.
        ReorderableListKt.reorderableBox(reorderState, modifier, this.arrangement, this.alignment, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
