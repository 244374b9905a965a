/*
 * Keeps a Banner, a click callback, a modifier and a flag word. On each invoke it calls
 * FeedComposablesKt.ItemCard again with them and the Composer.
 */
package app.feed6;

import app.listing.Banner;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemRowLambda implements Function2 {
    public final Banner item;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public ItemRowLambda(Banner item, Function0 onClick, Modifier modifier, int changedFlags) {
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A null or non-Integer second argument throws here; otherwise its value is ignored.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 1 is forced on before updateChangedFlags runs, so every restart carries it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        // A literal 0 comes after the flag word as the last int. For example, a stored 16 is
        // forwarded as updateChangedFlags(17).
        FeedComposablesKt.ItemCard(this.item, onClick, modifier, composer2, flags, 0);
        return Unit.INSTANCE;
    }
}
