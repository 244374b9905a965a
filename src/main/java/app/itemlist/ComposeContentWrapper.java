/*
 * Restart lambda that stores an item, a click handler, a modifier, an icon-label state and a flag
 * word. Each invoke calls ItemCardKt.ItemCard again with those values and the composer it
 * receives. The fields are final and set only in the constructor, so every rerun passes the same
 * references.
 */
package app.itemlist;

import G0.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.IconLabelPair;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.itemdetail.R2P2Recommends;

// Restart lambda that re-runs ItemCard with the captured arguments.
public final class ComposeContentWrapper implements Function2 {
    public final R2P2Recommends.RecommendItem item;
    public final Function1 onClick;
    public final Modifier modifier;
    public final IconLabelPair state;
    public final int flags;

    public ComposeContentWrapper(R2P2Recommends.RecommendItem item, Function1 onClick,
                                 Modifier modifier, IconLabelPair state, int flags) {
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object intArg) {
        Composer cmp = (Composer) composer;
        ((Integer) intArg).intValue();
        // The Integer handed to invoke is unboxed and then dropped, so only the captured flags
        // count; bit 0 is set first, so a captured 6 becomes 7 before updateChangedFlags.
        int flagsA = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        R2P2Recommends.RecommendItem itemA = item;
        Modifier modifierA = modifier;
        IconLabelPair stateA = state;
        ItemCardKt.ItemCard(itemA, onClick, modifierA, stateA, cmp, flagsA);
        return Unit.INSTANCE;
    }
}
