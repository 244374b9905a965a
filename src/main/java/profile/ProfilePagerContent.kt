/*
 * Chooses what a profile pager page shows by matching the page index against ProfileTab ordinals.
 * The shop page gets ProfileShopInfo with all the shop state, list state and callbacks. The user
 * page gets ProfileUserInfo with the user data, items and list state. Both pass null for their
 * edit callback.
 */
package profile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import jp.co.ixralia.fril.ui.profile.ProfileItemAction
import jp.co.ixralia.fril.ui.profile.ProfileShopInfo
import app.items3.UserItems

@Composable
fun PagerScope.ProfilePagerContent(
    page: Int,
    shopSectionState: ProfileShopInfoUiState,
    shopSectionActions: ProfileShopStateHolder,
    shopSectionHeader: EditFormState,
    shopItems: List<UserItems.Item>,
    shopListState: n0.T_2,
    onShopAction: (ProfileItemAction) -> Unit,
    onShopRefresh: () -> Unit,
    onShopItemSelected: (G1.K_2) -> Unit,
    onShopBack: () -> Unit,
    onUserBack: () -> Unit,
    userListActions: ProfileUserInfoPagerUiData,
    userItems: List<BrandItem>,
    userListState: LazyListState,
    onUserAction: (jp.co.ixralia.fril.ui.profile.ProfileAction) -> Unit,
) {
    // The pager's page order must match the declaration order of ProfileTab; any index that
    // matches neither SHOP nor USER throws IllegalStateException through error().
    when (page) {
        ProfileTab.SHOP.ordinal -> {
            ProfileShopInfo(
                event = shopSectionState,
                state = shopSectionActions,
                shopHeader = shopSectionHeader,
                shopItems = shopItems,
                shopListState = shopListState,
                onShopAction = onShopAction,
                onRefresh = onShopRefresh,
                onItemSelected = onShopItemSelected,
                onShopBack = onShopBack,
                onUserBack = onUserBack,
                onEditFormValueChange = null
            )
        }

        ProfileTab.USER.ordinal -> {
            ProfileUserInfo(
                state = userListActions,
                userItems = userItems,
                userListState = userListState,
                onUserAction = onUserAction,
                onEditProfile = null
            )
        }

        else -> error("undefined page detected.")
    }
}
