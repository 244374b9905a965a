/*
 * Composable content that reads the current state of several holders and passes it, with event
 * callbacks, into a single ProfileScreen call. Each state value is cast to its expected UI-state
 * type, so a holder that exposes another type, or null, makes composition throw. Lists are copied
 * with toList before they are passed. The callbacks are method references bound to the activity,
 * its viewModel, `$profileViewModel` and `$shopPageState`, so screen events flow back to those
 * objects.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.compose.runtime.Composer
import common.throttleFunction1
import profile.ProfileAnimationState
import profile.ProfileDropdownItemUiState
import profile.ProfileFollowButtonUiState
import profile.ProfileScreen
import profile.ProfileShopInfoUiState
import profile.ProfileStateHolder
import profile.ProfileTabsUiState
import profile.ProfileUserInfoHolder
import profile.ShopInfoHolder
import profile.ShopInfoHolder2
import profile.ShopInfoHolder3

public class ProfileContentLambda(
    private val `$profileViewModel`: ShopInfoHolder3,
    private val `$shopState`: ShopInfoHolder,
    private final val `$filterState`: ShopInfoHolder2,
    private final val `$shopPageState`: ProfileStateHolder,
    private final val `$searchState`: ProfileUserInfoHolder,
    private final val `$activity`: ProfileActivity,
) : (Composer?, Int) -> Unit {
    /**
     * Reads all the state afresh on each invocation.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // `$profileViewModel` supplies this banner state and, further down, the tabs state and the
        // app-bar layout state.
        val bannerState = `$profileViewModel`.shopInfoViewModel.bannerState.value as ProfileAnimationState
        val actionsState = `$shopState`.shopInfoViewModel.dropdownItemState.value as ProfileDropdownItemUiState
        val headerState = `$filterState`.shopInfoViewModel.headerUiState()
        val followButtonState = `$filterState`.shopInfoViewModel.followButtonState.value as ProfileFollowButtonUiState
        val loadingState = this@ProfileContentLambda.`$shopPageState`.shopInfoViewModel.shopInfoState.value as ProfileShopInfoUiState
        val searchHistory = this@ProfileContentLambda.`$shopPageState`.shopInfoViewModel.searchHistory
        // toList copies the items, so ProfileScreen gets a snapshot that later changes to the
        // source do not alter in place.
        val list = this@ProfileContentLambda.`$shopPageState`.shopInfoViewModel.items.toList()
        val filterState = this@ProfileContentLambda.`$profileViewModel`.shopInfoViewModel.tabsState.value as ProfileTabsUiState
        val userHeaderState = this@ProfileContentLambda.`$searchState`.userInfoViewModel.headerState()
        val infoList = this@ProfileContentLambda.`$searchState`.userInfoViewModel.infoList.toList()
        val shopListState = this@ProfileContentLambda.`$shopPageState`.shopListState
        val userListState = this@ProfileContentLambda.`$shopPageState`.userListState
        val appBarLayoutState = this@ProfileContentLambda.`$profileViewModel`.appBarLayoutState
        // The arguments are positional, so their order must follow ProfileScreen's parameters.
        ProfileScreen(
            appBarLayoutState,
            bannerState,
            actionsState,
            headerState,
            followButtonState,
            loadingState,
            searchHistory,
            list,
            filterState,
            userHeaderState,
            infoList,
            shopListState,
            userListState,
            `$activity`::onDropdownMenuSelected,
            `$activity`.viewModel::onFilterItemClicked,
            throttleFunction1(`$activity`::dispatchClickActions),
            `$profileViewModel`::onTabChanged,
            `$shopPageState`::onShopPageScroll,
            `$activity`.viewModel::onSearchQueryTextChange,
            `$activity`.viewModel::onClearQueryTextClicked,
            `$activity`.viewModel::onSubmitSearchQuery,
            `$profileViewModel`::onOffsetYChanged,
            `$activity`.viewModel::onAnimationEnd,
            `$activity`.viewModel.errorNotifier,
            null,
        )
    }
}
