package app.listing2;

import androidx.compose.ui.Modifier;

import app.sell.listing.ListingState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import jp.co.ixralia.fril.ui.listing.ListingScreenComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes listingScreen with the captured listing state, selection callback and modifier.
 */
public final class ItemListInvoker implements Function2 {
    public final ListingState items;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changedFlags;

    public ItemListInvoker(ListingState items, Function1 onSelect, Modifier modifier, int changedFlags) {
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer must be a Composer; the Integer argument is only null-checked, not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured flags before updateChangedFlags, on every invoke.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 onSelect = this.onSelect;
        Modifier modifier = this.modifier;
        ListingScreenComposable.listingScreen(this.items, onSelect, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
