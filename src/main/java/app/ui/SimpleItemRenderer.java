/*
 * Replays one reorderableItems call with the captured reorder state and four-argument content when
 * invoked with a Composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import jp.co.ixralia.fril.ui.components.ReorderableListKt;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SimpleItemRenderer implements Function2 {
    public final ReorderState item;
    public final Function4 shape;
    public final int changedFlags;

    public SimpleItemRenderer(ReorderState item, Function4 shape, int changedFlags) {
        this.item = item;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is ignored; the stored flags get bit 0 set, which Compose
        // treats as a force flag, and are then normalised.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReorderableListKt.reorderableItems(this.item, this.shape, (Composer) composerArg, updatedFlags);
        return Unit.INSTANCE;
    }
}
