/*
 * Recompose-scope callback that redraws ProfileShopTabs from the captured screen state, loading
 * flag, tab list, pager state, two handlers and a modifier. Each invoke passes them in field order
 * with the Composer and adjusted flags, and returns Unit.
 */
package profile;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileTabsLambda implements Function2 {
    public final state.State screenState;
    /**
     * Captured as a primitive at construction; a later change in loading needs a new instance to
     * show.
     */
    public final boolean isLoading;
    public final List tabs;
    public final pager.PagerState pagerState;
    /**
     * onTabClick and onPageChange are both raw Function1, so swapping them compiles but gives
     * ProfileShopTabs each handler in the other's place.
     */
    public final Function1 onTabClick;
    public final Function1 onPageChange;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ProfileTabsLambda(state.State screenState, boolean isLoading, List tabs, pager.PagerState pagerState, Function1 onTabClick, Function1 onPageChange, androidx.compose.ui.Modifier modifier, int changed) {
        this.screenState = screenState;
        this.isLoading = isLoading;
        this.tabs = tabs;
        this.pagerState = pagerState;
        this.onTabClick = onTabClick;
        this.onPageChange = onPageChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // Bit 0 is ORed in before updateChangedFlags, e.g. changed 2 becomes
        // updateChangedFlags(3).
        ProfileShopScreen.ProfileShopTabs(this.screenState, this.isLoading, this.tabs, this.pagerState, this.onTabClick, this.onPageChange, this.modifier, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
