/*
 * Stores a Timeline.Item, a selection callback, a click callback, a shape, a modifier and a flag
 * word, and calls FeedScreenKt.FeedItem again with them on every invoke.
 */
package app.feed6;

import app.listing.Timeline;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.IconLabelPair;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemPanelLambda implements Function2 {

    public final Timeline.Item item;

    public final Function1 onSelect;

    public final Function0 onClick;

    public final IconLabelPair shape;

    public final Modifier modifier;

    public final int changedFlags;

    /**
     * The constructor takes changedFlags first, then item, modifier, shape, onClick and onSelect,
     * an order unlike both the field order and FeedItem's. Callers must follow this signature, not
     * the call below.
     */
    public ItemPanelLambda(int changedFlags, Timeline.Item item, Modifier modifier, IconLabelPair shape, Function0 onClick, Function1 onSelect) {
        this.item = item;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.shape = shape;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A null or non-Integer second argument throws here. FeedItem gets item, onSelect,
        // onClick, shape and modifier, with no trailing 0 after the flags.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 1 is forced on before updateChangedFlags.
        FeedScreenKt.FeedItem(this.item, this.onSelect, this.onClick, this.shape, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
