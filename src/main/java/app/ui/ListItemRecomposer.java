package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import jp.co.ixralia.fril.ui.components.ReorderableListKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for reorderableBox holding the reorder state, layout arrangement, alignment and
 * item content.
 */
public final class ListItemRecomposer implements Function2 {
    public final ReorderState reorderState;
    public final Modifier modifier;
    public final l0.d_2.l_2 arrangement;
    public final S0.c_2.b_2 alignment;
    public final ComposableLambda composableLambda;
    public final int changed;

    public ListItemRecomposer(ReorderState reorderState, Modifier modifier, l0.d_2.l_2 arrangement, S0.c_2.b_2 alignment, ComposableLambda composableLambda, int changed) {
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
        ComposableLambda composableLambda = this.composableLambda;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Only one changed word is passed, since this callee takes no defaults mask; bit 1 forces
        // the call to run.
        ReorderableListKt.reorderableBox(reorderState, modifier, this.arrangement, this.alignment, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
