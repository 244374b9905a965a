/*
 * Re-runs ListingForms.FormSection with an AdNetworkLoader, a FormModel, an index, a modifier, an
 * O0.a_2 value and a changed mask captured at construction. Each invoke with a Composer repeats
 * that exact call.
 */
package app.listing2;

import app.sell.listing.FormModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link ListingForms#FormSection} を再コンポーズするブロック。
 */
public final class ShippingOptionUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final AdNetworkLoader shippingState;
    public final FormModel option;
    public final int index;
    public final androidx.compose.ui.d_2 modifier;
    public final O0.a_2 price;
    /**
     * The mask from the first call. invoke uses this value and ignores its own Integer argument.
     */
    public final int changedFlags;

    public ShippingOptionUpdater(
            AdNetworkLoader shippingState,
            FormModel option,
            int index,
            androidx.compose.ui.d_2 modifier,
            O0.a_2 price,
            int changedFlags) {
        this.shippingState = shippingState;
        this.option = option;
        this.index = index;
        this.modifier = modifier;
        this.price = price;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // ORing in 1 forces the section to run. For example, 8 becomes 9 before
        // updateChangedFlags.
        int cf = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ListingForms.FormSection(shippingState, option, index, modifier, price, composer, cf);
        return Unit.INSTANCE;
    }
}
