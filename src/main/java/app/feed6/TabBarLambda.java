/*
 * Stores a BannerProvider, a selection callback, a content lambda, a modifier, a shape and two
 * flag words. On every invoke it calls FeedSectionsKt.renderLikedItemsSection again with them and
 * the Composer.
 */
package app.feed6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.IconLabelPair;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabBarLambda implements Function2 {
    public final BannerProvider tabs;
    public final Function0 onSelect;
    public final Function2 content;
    public final Modifier modifier;
    public final IconLabelPair shape;
    public final int changedFlags;
    /**
     * Kept separately because invoke passes it as the final int with no processing, while
     * changedFlags is altered first.
     */
    public final int extraFlags;

    /**
     * The parameters follow the order of renderLikedItemsSection's arguments, so each field lines
     * up with its position in the call below.
     */
    public TabBarLambda(BannerProvider tabs, Function0 onSelect, Function2 content, Modifier modifier, IconLabelPair shape, int changedFlags, int extraFlags) {
        this.tabs = tabs;
        this.onSelect = onSelect;
        this.content = content;
        this.modifier = modifier;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Only the first flag word gets bit 1 and passes through updateChangedFlags; extraFlags is forwarded
        // raw.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        IconLabelPair shape = this.shape;
        int extra = this.extraFlags;
        // For example, with changedFlags 6 and extraFlags 2, the call receives
        // updateChangedFlags(7) and 2.
        FeedSectionsKt.renderLikedItemsSection(this.tabs, this.onSelect, this.content, this.modifier, shape, composer2, flags, extra);
        return Unit.INSTANCE;
    }
}
