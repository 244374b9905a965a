/*
 * Replays OrderScreens.OrderFilterBar with the captured UI state, filter state, BrandList and
 * event callback, using the Composer passed in. The int argument is unboxed and ignored.
 */
package app.valdazo.ui;

import composing.Composer;
import composing.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import brands.BrandList;

public final class ToolbarRenderer
implements Function2 {
    public final ValdaZoUiState state;
    public final ValdaZoFilterState viewModel;
    public final BrandList palette;
    public final Function1 onEvent;
    public final int changedFlags;

    /**
     * Arguments are stored in the order OrderFilterBar takes them: UI state, filter state,
     * BrandList, event callback; the final int is the saved flag word.
     */
    public ToolbarRenderer(ValdaZoUiState orderListUiState, ValdaZoFilterState filterState, BrandList orderScreenPalette, Function1 function1, int n) {
        this.state = orderListUiState;
        this.viewModel = filterState;
        this.palette = orderScreenPalette;
        this.onEvent = function1;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The lowest bit of the saved flags is set before updateChangedFlags, giving the flag word
        // passed to OrderFilterBar.
        int n = ComposerUtils.updateChangedFlags(changedFlags | 1);
        ValdaZoFilterState filterState = this.viewModel;
        BrandList brandList = this.palette;
        OrderScreens.OrderFilterBar(this.state, filterState, brandList, this.onEvent, composer, n);
        return Unit.INSTANCE;
    }
}
