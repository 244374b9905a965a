/*
 * Replays one reorderableFlow call with the reorder state, modifier, horizontal arrangement,
 * vertical alignment and four-argument content captured at construction. Each invoke builds the
 * flags from the stored word with bit 0 set, drops the incoming changed value and passes 0 as the
 * final flag word.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import jp.co.ixralia.fril.ui.components.ReorderableListKt;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemSectionRenderer implements Function2 {
    public final ReorderState item;
    public final Modifier modifier;
    /**
     * Holds the horizontal Arrangement, passed third to reorderableFlow.
     */
    public final Arrangement.Horizontal leadingContent;
    /**
     * Holds the vertical Alignment, passed fourth to reorderableFlow.
     */
    public final Alignment.Vertical trailingContent;
    /**
     * Four-argument content lambda, passed through unchanged.
     */
    public final Function4 description;
    public final int changedFlags;

    public ItemSectionRenderer(ReorderState item, Modifier modifier, Arrangement.Horizontal leadingContent, Alignment.Vertical trailingContent, Function4 description, int changedFlags) {
        this.item = item;
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.description = description;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReorderState reorderState = this.item;
        Function4 description = this.description;
        ReorderableListKt.reorderableFlow(reorderState, this.modifier, this.leadingContent, this.trailingContent, description, (Composer) composerArg, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
