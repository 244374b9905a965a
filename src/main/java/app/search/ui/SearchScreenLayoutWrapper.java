/*
 * Recomposition entry for SearchScreenContent. It captures a SearchFilterStore, twenty-five
 * callbacks and lambdas, a modifier and three change masks. On invoke it repeats the
 * SearchScreenContent call with the given composer, all three masks adjusted and a trailing
 * literal 0. Nothing is evaluated or reordered: each field goes to the same position it held in
 * the constructor.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchScreenLayoutWrapper implements Function2 {
    public final SearchFilterStore viewModel;
    public final Function0 onBack;
    public final Function1 onQuery;
    public final Function1 onSubmit;
    public final Function0 onClear;
    public final Function2 onFilter;
    public final Function1 onSort;
    public final Function1 onBrand;
    public final Function0 onSize;
    public final Function1 onColor;
    public final Function0 onStatus;
    public final Function0 onReset;
    public final Function0 onApply;
    public final Function1 onCategory;
    public final Function1 onPrice;
    /**
     * content is the only three-argument lambda, while banner and footer are the two two-argument
     * ones. Each keeps its own slot in the call.
     */
    public final Function3 content;
    public final Function2 banner;
    public final Function1 onItem;
    public final Function1 onScroll;
    public final Function1 onRefresh;
    public final Function0 onRetry;
    public final Function0 onEmpty;
    public final Function1 onError;
    public final Function2 footer;
    public final Function0 onLoad;
    public final Function0 onMore;
    public final Modifier modifier;
    public final int flags1;
    public final int flags2;
    public final int flags3;

    /**
     * There are thirty parameters in a fixed order. Most of the callbacks share the types
     * Function0 or Function1, so swapping two of the same type compiles without error; the order
     * must match the call in invoke.
     */
    public SearchScreenLayoutWrapper(SearchFilterStore searchFilterStore, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function2 function2, Function1 function13, Function1 function14, Function0 function03, Function1 function15, Function0 function04, Function0 function05, Function0 function06, Function1 function16, Function1 function17, Function3 function3, Function2 function22, Function1 function18, Function1 function19, Function1 function110, Function0 function07, Function0 function08, Function1 function111, Function2 function23, Function0 function09, Function0 function010, Modifier modifier, int i, int i2, int i3) {
        this.viewModel = searchFilterStore;
        this.onBack = function0;
        this.onQuery = function1;
        this.onSubmit = function12;
        this.onClear = function02;
        this.onFilter = function2;
        this.onSort = function13;
        this.onBrand = function14;
        this.onSize = function03;
        this.onColor = function15;
        this.onStatus = function04;
        this.onReset = function05;
        this.onApply = function06;
        this.onCategory = function16;
        this.onPrice = function17;
        this.content = function3;
        this.banner = function22;
        this.onItem = function18;
        this.onScroll = function19;
        this.onRefresh = function110;
        this.onRetry = function07;
        this.onEmpty = function08;
        this.onError = function111;
        this.footer = function23;
        this.onLoad = function09;
        this.onMore = function010;
        this.modifier = modifier;
        this.flags1 = i;
        this.flags2 = i2;
        this.flags3 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only flags1 receives the forcing bit 1, e.g. 12 becomes 13. flags2 and flags3 are
        // adjusted exactly as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags3);
        // The first fifteen fields are copied into locals and the rest are read directly from the
        // fields; either way the same values reach the call.
        SearchFilterStore searchFilterStore = this.viewModel;
        Function0 function0 = this.onBack;
        Function1 function1 = this.onQuery;
        Function1 function12 = this.onSubmit;
        Function0 function02 = this.onClear;
        Function2 function2 = this.onFilter;
        Function1 function13 = this.onSort;
        Function1 function14 = this.onBrand;
        Function0 function03 = this.onSize;
        Function1 function15 = this.onColor;
        Function0 function04 = this.onStatus;
        Function0 function05 = this.onReset;
        Function0 function06 = this.onApply;
        Function1 function16 = this.onCategory;
        Function1 function17 = this.onPrice;
        // The composer follows the modifier, then come the three adjusted masks, then a literal 0
        // that is the same on every replay.
        SearchScreenKtKt.SearchScreenContent(searchFilterStore, function0, function1, function12, function02, function2, function13, function14, function03, function15, function04, function05, function06, function16, function17, this.content, this.banner, this.onItem, this.onScroll, this.onRefresh, this.onRetry, this.onEmpty, this.onError, this.footer, this.onLoad, this.onMore, this.modifier, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, 0);
        return Unit.INSTANCE;
    }
}
