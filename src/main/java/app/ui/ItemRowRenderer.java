/*
 * Captures the arguments of one reorderableItem call (reorder state, item value, modifier and
 * composable content) and replays it when invoked with a Composer. The content is stored as a
 * ComposableLambda and cast to Function2 for the call, and the last flag word is always 0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import jp.co.ixralia.fril.ui.components.ReorderableListKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemRowRenderer implements Function2 {
    public final ReorderState item;
    public final Object value;
    public final Modifier modifier;
    public final ComposableLambda shape;
    public final int changedFlags;

    public ItemRowRenderer(ReorderState item, Object value, Modifier modifier, ComposableLambda shape, int changedFlags) {
        this.item = item;
        this.value = value;
        this.modifier = modifier;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Forces bit 0 on the stored flags before normalising them, ignoring the changed value
        // passed in.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReorderState reorderState = this.item;
        ComposableLambda shape = this.shape;
        ReorderableListKt.reorderableItem(reorderState, this.value, this.modifier, (Function2) shape, (Composer) composerArg, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
