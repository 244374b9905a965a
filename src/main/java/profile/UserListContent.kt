/*
 * Holds every input of the profile shop page and passes each one unchanged to ProfileShopPage when
 * it is invoked as a composable. It keeps no state of its own, so the page shows exactly the
 * values and callbacks given at construction. To change what the page receives, the caller must
 * build a new instance.
 */
package profile

import androidx.compose.runtime.Composable
import app.brands.BrandList
import app.items3.UserItems
import app.pager.PagerState
import app.shop.ShopListState
import app.state.ComposeState

class UserListContent(
    private val uiState: ProfileTabsUiState,
    private val actions: ProfileShopInfoUiState,
    private val callbacks: ProfileShopStateHolder,
    private val colors: EditFormState,
    private val theme: PagerState,
    private val users: List<UserItems.Item>,
    private val sortOrder: ShopListState,
    private val header: ProfileUserInfoPagerUiData,
    private val items: List<BrandItem>,
    private val filter: BrandList,
    private val onItemSelected: (SalesFilter) -> Unit,
    private val onPageChanged: (Int) -> Unit,
    private val onSearch: (SearchQuery) -> Unit,
    private val onRefresh: () -> Unit,
    private val onBack: (ComposeState) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onClose: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The same onSearch handler is given as both onSearch and onSearch1, so both search hooks
        // reach one callback. The final positional argument is always null.
        ProfileShopPage(
            uiState = uiState,
            actions = actions,
            callbacks = callbacks,
            colors = colors,
            theme = theme,
            users = users,
            sortOrder = sortOrder,
            header = header,
            items = items,
            filter = filter,
            onItemSelected = onItemSelected,
            onPageChanged = onPageChanged,
            onSearch = onSearch,
            onSearch1 = onSearch,
            onRefresh = onRefresh,
            onBack = onBack,
            onLoadMore = onLoadMore,
            onClose = onClose,
            null
        )
    }
}
