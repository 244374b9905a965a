/*
 * Captures a Timeline.Item, a click callback, a modifier, a shape and a flag word. Each invoke
 * calls FeedSectionsKt.renderCompactItem again with them and the supplied Composer.
 */
package app.feed6;

import app.listing.Timeline;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.IconLabelPair;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemPanelSpecLambda implements Function2 {
    public final Timeline.Item item;
    public final Function0 onClick;
    public final Modifier modifier;
    public final IconLabelPair shape;
    public final int changedFlags;

    /**
     * The parameters arrive in the same order they are later passed to renderCompactItem, with
     * modifier before shape.
     */
    public ItemPanelSpecLambda(Timeline.Item item, Function0 onClick, Modifier modifier, IconLabelPair shape, int changedFlags) {
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 1 is forced on before updateChangedFlags runs; the incoming integer only has its type checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        IconLabelPair shape = this.shape;
        // The processed flag word is followed by a literal 0 as the last int. A stored 4 is sent
        // as updateChangedFlags(5).
        FeedSectionsKt.renderCompactItem(this.item, this.onClick, modifier, shape, composer2, flags, 0);
        return Unit.INSTANCE;
    }
}
