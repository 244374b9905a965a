/*
 * Function2 that re-enters SearchScreenKt2Kt.SearchScreen with the search callback, change
 * callback, modifier and RankingDetailViewModel captured at construction. The first invoke
 * argument is cast to Composer, so a call with anything else throws ClassCastException. The
 * callbacks are forwarded, not called here.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import jp.co.ixralia.fril.ui.search.RankingDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldComposeAction implements Function2 {
    public final Function0 onSearch;
    public final Function1 onChange;
    public final Modifier modifier;
    public final RankingDetailViewModel state;
    public final int changedFlags;

    public SearchFieldComposeAction(Function0 onSearch, Function1 onChange, Modifier modifier, RankingDetailViewModel state, int changedFlags) {
        this.onSearch = onSearch;
        this.onChange = onChange;
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The captured changedFlags gets its lowest bit set and goes through updateChangedFlags,
        // giving SearchScreen flags for this call instead of the original ones.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Composer composer = (Composer) p0;
        Function0 search = onSearch;
        Function1 change = onChange;
        Modifier mod = modifier;
        RankingDetailViewModel vm = state;
        // Arguments follow SearchScreen's order, with the view model after the modifier; the
        // trailing 0 is passed unchanged on every call.
        SearchScreenKt2Kt.SearchScreen(search, change, mod, vm, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
