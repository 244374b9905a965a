/*
 * Re-runs ListingComponentsKt.ContentCard with two raw Function2 values, a change callback, a
 * modifier, an enabled flag and two masks captured at construction. Each invoke with a Composer
 * repeats the call in that positional order.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@link ListingComponents#ContentCard} を再コンポーズするブロック。
 */
public final class PriceFieldUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    /**
     * price and previousPrice are both raw Function2, so swapping them compiles without warning
     * and changes what the card shows.
     */
    public final Function2 price;
    public final Function0<Unit> onChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Function2 previousPrice;
    public final int changedFlags;
    /**
     * Passed through as stored, without updateChangedFlags.
     */
    public final int extraFlags;

    public PriceFieldUpdater(
            Function2 price,
            Function0<Unit> onChange,
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            Function2 previousPrice,
            int changedFlags,
            int extraFlags) {
        this.price = price;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.previousPrice = previousPrice;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Only the first mask gets the forced bit. For example, 12 becomes 13 before
        // updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ListingComponentsKt.ContentCard(
                price, onChange, modifier, enabled, previousPrice, composer, flags, extraFlags);
        return Unit.INSTANCE;
    }
}
