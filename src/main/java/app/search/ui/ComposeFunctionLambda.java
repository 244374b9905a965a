/*
 * Acts as a Compose restart callback: it stores every argument of
 * ProductListComposablesKt.SearchScreen and, when invoked with a Composer, calls SearchScreen
 * again with the same values. The stored changed mask is the only value it alters, so the rest of
 * the call is replayed exactly as it was captured.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import paging.BrandList;

public final class ComposeFunctionLambda implements Function2 {
    public final SearchFilterStore viewModel;
    public final Function1 onSelect;
    public final Function2 content;
    public final Function0 onBack;
    public final Function2 header;
    public final Function3 row;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final d_2 modifier;
    public final BrandList scrollState;
    public final int changed;

    public ComposeFunctionLambda(SearchFilterStore viewModel, Function1 onSelect, Function2 content, Function0 onBack, Function2 header, Function3 row, Function0 onOpen, Function0 onClose, d_2 modifier, BrandList scrollState, int changed) {
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.content = content;
        this.onBack = onBack;
        this.header = header;
        this.row = row;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        ((Integer) o2).intValue();
        // Bit 0 is always set before the mask goes through updateChangedFlags, so a captured mask
        // of 6 is passed on as 7 before that function adjusts it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        d_2 modifier = this.modifier;
        BrandList scrollState = this.scrollState;
        // Arguments keep the constructor's order, with the Composer and the recomputed mask added
        // last.
        ProductListComposablesKt.SearchScreen(this.viewModel, this.onSelect, this.content, this.onBack, this.header, this.row, this.onOpen, this.onClose, modifier, scrollState, (Composer) o, changedFlags);
        return Unit.INSTANCE;
    }
}
