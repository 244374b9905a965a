/*
 * Recompose-scope callback that redraws the whole ProfileShopPage from twenty-one captured values:
 * tab, shop and form state, pager state, tab and brand lists, shop list state, pager data, a
 * BrandList, eight handlers, a modifier and two changed words. Each invoke hands them to
 * ProfileShopPage in field order with the Composer between the modifier and the flags, and returns
 * Unit. Nothing is recomputed; a change to any input needs a new instance.
 */
package profile;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenLambda implements Function2 {
    public final ProfileTabsUiState tabsUiState;
    public final ProfileShopInfoUiState shopInfoUiState;
    public final ProfileShopStateHolder stateHolder;
    public final EditFormState editFormState;
    public final pager.PagerState pagerState;
    /**
     * tabs and brands are both raw Lists, so swapping them compiles and only shows up at run time.
     */
    public final List tabs;
    public final shoplist.ShopListState shopListState;
    public final ProfileUserInfoPagerUiData pagerUiData;
    public final List brands;
    public final brandlist.BrandList brandList;
    /**
     * onTabClick, onShopAction, onItemClick, onBrandClick and onSelect are all raw Function1, so
     * their order in the constructor and the call is enforced only by position.
     */
    public final Function1 onTabClick;
    public final Function1 onShopAction;
    public final Function1 onItemClick;
    public final Function1 onBrandClick;
    public final Function0 onRefresh;
    public final Function1 onSelect;
    public final Function0 onEdit;
    public final Function0 onBack;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    /**
     * Flags for the parameters beyond what the first word covers; it does not get bit 0.
     */
    public final int changed1;

    public ProfileScreenLambda(ProfileTabsUiState tabsUiState, ProfileShopInfoUiState shopInfoUiState, ProfileShopStateHolder stateHolder, EditFormState editFormState, pager.PagerState pagerState, List tabs, shoplist.ShopListState shopListState, ProfileUserInfoPagerUiData pagerUiData, List brands, brandlist.BrandList brandList, Function1 onTabClick, Function1 onShopAction, Function1 onItemClick, Function1 onBrandClick, Function0 onRefresh, Function1 onSelect, Function0 onEdit, Function0 onBack, androidx.compose.ui.Modifier modifier, int changed, int changed1) {
        this.tabsUiState = tabsUiState;
        this.shopInfoUiState = shopInfoUiState;
        this.stateHolder = stateHolder;
        this.editFormState = editFormState;
        this.pagerState = pagerState;
        this.tabs = tabs;
        this.shopListState = shopListState;
        this.pagerUiData = pagerUiData;
        this.brands = brands;
        this.brandList = brandList;
        this.onTabClick = onTabClick;
        this.onShopAction = onShopAction;
        this.onItemClick = onItemClick;
        this.onBrandClick = onBrandClick;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onBack = onBack;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // Only the first word is ORed with 1, e.g. changed 32 and changed1 4 are sent as
        // updateChangedFlags(33) and updateChangedFlags(4).
        ProfileShopScreen.ProfileShopPage(this.tabsUiState, this.shopInfoUiState, this.stateHolder, this.editFormState, this.pagerState, this.tabs, this.shopListState, this.pagerUiData, this.brands, this.brandList, this.onTabClick, this.onShopAction, this.onItemClick, this.onBrandClick, this.onRefresh, this.onSelect, this.onEdit, this.onBack, this.modifier, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
