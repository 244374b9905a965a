/*
 * Recomposition entry for SearchSuggestionsContent. It captures a SearchFilterStore, eighteen
 * callbacks and lambdas, a modifier and two change masks. On invoke it repeats the
 * SearchSuggestionsContent call with the given composer, with both masks passed through
 * updateChangedFlags and a trailing literal 0.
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

public final class SearchScreenSectionWrapper implements Function2 {
    public final SearchFilterStore viewModel;
    public final Function0 onBack;
    public final Function1 onQuery;
    public final Function0 onClear;
    public final Function2 banner;
    public final Function1 onItem;
    public final Function0 onRefresh;
    public final Function1 onRetry;
    public final Function1 onEmpty;
    public final Function0 onLoad;
    public final Function1 onError;
    public final Function1 onMore;
    public final Function2 content;
    public final Function3 footer;
    public final Function0 onScroll;
    public final Function0 onTop;
    public final Function2 header;
    public final Function0 onSelect;
    public final Function0 onSubmit;
    public final Modifier modifier;
    public final int flags1;
    public final int flags2;

    /**
     * There are twenty-two parameters, and many share Function0 or Function1, so a swapped pair
     * still compiles. Of the three Function2 parameters, the first becomes banner, the second
     * content and the third header; mixing them up sends each to another position in the call.
     */
    public SearchScreenSectionWrapper(SearchFilterStore searchFilterStore, Function0 function0, Function1 function1, Function0 function02, Function2 function2, Function1 function12, Function0 function03, Function1 function13, Function1 function14, Function0 function04, Function1 function15, Function1 function16, Function2 function22, Function3 function3, Function0 function05, Function0 function06, Function2 function23, Function0 function07, Function0 function08, Modifier modifier, int i, int i2) {
        this.viewModel = searchFilterStore;
        this.onBack = function0;
        this.onQuery = function1;
        this.onClear = function02;
        this.banner = function2;
        this.onItem = function12;
        this.onRefresh = function03;
        this.onRetry = function13;
        this.onEmpty = function14;
        this.onLoad = function04;
        this.onError = function15;
        this.onMore = function16;
        this.content = function22;
        this.footer = function3;
        this.onScroll = function05;
        this.onTop = function06;
        this.header = function23;
        this.onSelect = function07;
        this.onSubmit = function08;
        this.modifier = modifier;
        this.flags1 = i;
        this.flags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags1 gets bit 0 so the replay runs instead of skipping, e.g. 20 becomes 21. flags2 is
        // adjusted with no extra bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // Every field, including the modifier, is copied into a local before the single call; the
        // copies do not change any value.
        SearchFilterStore searchFilterStore = this.viewModel;
        Function0 function0 = this.onBack;
        Function1 function1 = this.onQuery;
        Function0 function02 = this.onClear;
        Function2 function2 = this.banner;
        Function1 function12 = this.onItem;
        Function0 function03 = this.onRefresh;
        Function1 function13 = this.onRetry;
        Function1 function14 = this.onEmpty;
        Function0 function04 = this.onLoad;
        Function1 function15 = this.onError;
        Function1 function16 = this.onMore;
        Function2 function22 = this.content;
        Function3 function3 = this.footer;
        Function0 function05 = this.onScroll;
        Function0 function06 = this.onTop;
        Function2 function23 = this.header;
        Function0 function07 = this.onSelect;
        Function0 function08 = this.onSubmit;
        Modifier modifier = this.modifier;
        // The composer follows the modifier, then come the two adjusted masks and a fixed 0.
        SearchScreenKtKt.SearchSuggestionsContent(searchFilterStore, function0, function1, function02, function2, function12, function03, function13, function14, function04, function15, function16, function22, function3, function05, function06, function23, function07, function08, modifier, composer, updateChangedFlags, updateChangedFlags2, 0);
        return Unit.INSTANCE;
    }
}
