/*
 * Builds the profile screen from two view models and nine callbacks. ShopProfileViewModel supplies
 * the header, the menu entries, the current tab, the sales filter and the item pages, and it
 * receives the follow, like, search and paging calls. BrandListViewModel supplies the bio and the
 * favourite brands, and its dismissEvent carries the brand-edit tap back to the host. The pager's
 * page is written back to viewModel.currentTab, so the tab survives as view model state. Every
 * navigation tap leaves through the lambdas the activity passes in.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.brands2.BrandListViewModel
import app.brands2.ShopProfileViewModel
import app.items3.EditableProfile
import app.items3.UserItems
import coil.compose.AsyncImage
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.components.LikeIcon
import kotlinx.coroutines.launch
import profile.DropdownContent
import profile.DropdownMenuItems
import profile.ActionDispatchHandler
import profile.ProfileHeader
import profile.ProfileHeaderImage
import profile.ProfileTab
import profile.SalesFilter
import profile.ShowActionMenu

/**
 * The profile screen's content: the header (shop image, names, follow button), then the pager of
 * the user's items (SHOP: a search box, then the items; a second tap on its tab opens the sold-out
 * filter) and the user's info
 * (USER: bio, reviews, follows, favourite brands; on the viewer's own profile, the edit buttons of
 * the profile and of the favourite brands).
 * Bio and brands come from brandListViewModel. The header's menu holds the view model's entries
 * (edit, or block and report).
 */
@Composable
internal fun ProfilePagerScreen(
    viewModel: ShopProfileViewModel,
    brandListViewModel: BrandListViewModel,
    onItemClick: (UserItems.Item) -> Unit,
    onReviewsClick: () -> Unit,
    onFollowingClick: () -> Unit,
    onFollowersClick: () -> Unit,
    onBrandClick: (Int) -> Unit,
    onEditClick: () -> Unit,
    onMenuItemClick: (DropdownContent) -> Unit,
) = Column(Modifier.fillMaxSize()) {
    // In a Box, later children draw over earlier ones, so the header text and the menu button sit
    // on top of the shop image.
    Box(Modifier.fillMaxWidth()) {
        ProfileHeaderImage(viewModel.headerState.value.shopImageUrl, Modifier)
        // The follow button's click goes straight to the view model, which owns followButtonState.
        ProfileHeader(viewModel.headerState.value, viewModel.followButtonState.value, viewModel::onFollowButtonClicked,
            Modifier.align(Alignment.BottomStart))
        Box(Modifier.align(Alignment.TopEnd)) {
            // Plain remember: the menu's open state resets to closed when the activity is
            // recreated.
            val menuExpanded = remember { mutableStateOf(false) }
            IconButton(onClick = { menuExpanded.value = true }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.profile_menu)) }
            DropdownMenu(menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                // Each chosen entry first closes the menu, then passes the entry to
                // onMenuItemClick; the entries come from actionsState's listOfMenu.
                with(DropdownMenuItems(viewModel.actionsState.value.listOfMenu) { menuExpanded.value = false; onMenuItemClick(it) }) { invoke() }
            }
        }
    }
    // The first page is viewModel.currentTab, which the activity may have set from the tab_id
    // extra; the page count is the number of ProfileTab entries.
    val pagerState = rememberPagerState(viewModel.currentTab) { ProfileTab.entries.size }
    // Tab taps launch their page animation in this composition-bound scope.
    val scope = rememberCoroutineScope()
    // The shown page is the current tab, for taps and swipes alike.
    LaunchedEffect(pagerState) { snapshotFlow { pagerState.currentPage }.collect { viewModel.currentTab = it } }
    // Starts hidden. Setting targetState to true asks the filter menu to show.
    val filterMenu = remember { MutableTransitionState(false) }
    // Drives both the SHOP tab's label and the filter menu's isAllTabs flag.
    val includingSoldOut = viewModel.filterState.value.isIncludingSoldOut
    // The selected tab follows the pager's page, so a swipe moves the indicator as well.
    TabRow(selectedTabIndex = pagerState.currentPage) {
        // A tap on SHOP while SHOP is already shown opens the filter menu; every tap also scrolls
        // to its tab's page.
        ProfileTab.entries.forEach { tab ->
            Tab(
                selected = pagerState.currentPage == tab.ordinal,
                onClick = {
                    if (tab == ProfileTab.SHOP && pagerState.currentPage == tab.ordinal) filterMenu.targetState = true
                    scope.launch { pagerState.animateScrollToPage(tab.ordinal) }
                },
                text = {
                    Text(stringResource(when {
                        // USER is checked first, so its label never depends on the filter.
                        tab == ProfileTab.USER -> R.string.profile_tab_user
                        // Example: with sold-out items included, the SHOP tab reads
                        // SalesFilter.ALL's string; otherwise it reads SELL's.
                        includingSoldOut -> SalesFilter.ALL.strResId
                        else -> SalesFilter.SELL.strResId
                    }))
                },
            )
        }
    }
    // The menu stays composed while it is shown or requested, so it can finish its exit transition
    // after targetState goes back to false.
    if (filterMenu.currentState || filterMenu.targetState) {
        // A chosen filter goes through FilterTypeHandler to the view model; filterMenu is also
        // handed to the dispatcher.
        ShowActionMenu(
            onAction = ActionDispatchHandler(FilterTypeHandler(viewModel), filterMenu),
            isVisible = filterMenu,
            isAllTabs = includingSoldOut,
        )
    }
    // Only the SHOP ordinal shows the grid; every other page shows the user info.
    HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
        if (page == ProfileTab.SHOP.ordinal) {
            ProfileItemsGrid(viewModel, onItemClick)
        } else {
            // The page stays empty until the view model holds a profile.
            viewModel.profile?.let {
                ProfileUserInfoPage(it, brandListViewModel, viewModel.isOwnProfile, onReviewsClick, onFollowingClick, onFollowersClick, onBrandClick, onEditClick)
            }
        }
    }
}

/**
 * The items tab is a three-column grid whose first row is a full-width search box, followed by one
 * cell per item.
 */
@Composable
private fun ProfileItemsGrid(viewModel: ShopProfileViewModel, onItemClick: (UserItems.Item) -> Unit) {
    // The same grid state is both passed to the grid and watched by the paging effect below.
    val gridState = rememberLazyGridState()
    // The search box's text: a search loads the items whose name holds it (searchKeyword).
    val query = rememberSaveable { mutableStateOf(viewModel.searchKeyword) }
    // The next page loads when the last item (after the search box's row) comes into view.
    LaunchedEffect(gridState) {
        // The search box is grid index 0, so item i sits at index i + 1. With 30 items, the last
        // one is index 30, and reaching it calls loadNextPage. snapshotFlow skips repeated values,
        // so the same last index does not ask again.
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect { last ->
            if (last != null && last >= viewModel.items.size) viewModel.loadNextPage()
        }
    }
    // During the first load the search box is hidden too, because it is part of the grid.
    if (viewModel.shopInfoState.value.isFirstLoading) {
        Text(stringResource(R.string.profile_loading), Modifier.padding(16.dp))
    } else {
        // Three equal columns; the paging effect watches this grid state.
        LazyVerticalGrid(GridCells.Fixed(3), Modifier.fillMaxSize(), state = gridState) {
            // maxLineSpan makes the search box fill the whole row instead of one column.
            item(span = { GridItemSpan(maxLineSpan) }) {
                // Typing only changes the saved local text. The IME search action stores the
                // trimmed text as searchKeyword and reloads, e.g. " bag " becomes "bag".
                OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth().padding(8.dp), singleLine = true,
                    placeholder = { Text(stringResource(R.string.common_search)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { viewModel.searchKeyword = query.value.trim(); viewModel.refreshItems() }))
            }
            // Keys are item ids; a lazy grid requires them to be unique, and they keep cells
            // matched to items across reloads and new pages.
            items(viewModel.items, key = { it.itemId }) { item ->
                Box(Modifier.padding(1.dp).clickable { onItemClick(item) }) {
                    // Each cell is a square thumbnail, cropped to fill it.
                    AsyncImage(item.imgUrl, null, Modifier.aspectRatio(1f), contentScale = ContentScale.Crop)
                    // The brand label uses informalBrandName unless it is null or empty, then
                    // brandName; with neither, no label shows.
                    Column(Modifier.align(Alignment.BottomStart).padding(4.dp)) {
                        (item.informalBrandName?.ifEmpty { null } ?: item.brandName)?.let { Text(it, maxLines = 1) }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Prices are grouped by thousands with the default locale's separator,
                            // e.g. 12345 gives ¥12,345.
                            Text("¥%,d".format(item.price), Modifier.weight(1f))
                            // The like tap hands the whole item to the view model.
                            LikeIcon(item.liked, { viewModel.onLikeClicked(item) })
                        }
                        if (item.soldOut) Text(stringResource(R.string.goods_thumb_label_txt_sold_out))
                    }
                }
            }
        }
    }
}

/**
 * The user tab takes its review and follow counts from the profile, and its bio and brands from
 * brandListViewModel.
 */
@Composable
private fun ProfileUserInfoPage(
    profile: EditableProfile,
    brandListViewModel: BrandListViewModel,
    isOwnProfile: Boolean,
    onReviewsClick: () -> Unit,
    onFollowingClick: () -> Unit,
    onFollowersClick: () -> Unit,
    onBrandClick: (Int) -> Unit,
    onEditClick: () -> Unit,
) = Column(Modifier.fillMaxWidth().padding(16.dp)) {
    // Only the viewer's own profile shows the profile edit button.
    if (isOwnProfile) OutlinedButton(onClick = onEditClick) { Text(stringResource(R.string.profile_edit)) }
    // The activity fills this state from each FetchedProfile event.
    val userInfo = brandListViewModel.getState()
    Text(userInfo.userBio)
    // clickable comes before padding, so the whole padded row takes the tap.
    Row(Modifier.fillMaxWidth().clickable(onClick = onReviewsClick).padding(vertical = 12.dp)) {
        Text(stringResource(R.string.review), Modifier.weight(1f))
        // Shows the good, normal and bad review counts, in that order.
        Text("${stringResource(R.string.good)} ${profile.reviews.goodReviewNum}  " +
            "${stringResource(R.string.normal)} ${profile.reviews.normalReviewNum}  " +
            "${stringResource(R.string.bad)} ${profile.reviews.badReviewNum}")
    }
    // Each half of the row opens its own list.
    Row(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        // The following count opens the following list.
        Text("${stringResource(R.string.following)} ${profile.follow.followNum}", Modifier.weight(1f).clickable(onClick = onFollowingClick))
        // The activity adjusts followerNum by one on each UpdateFollowerCount event.
        Text("${stringResource(R.string.follower_list_title)} ${profile.follow.followerNum}", Modifier.weight(1f).clickable(onClick = onFollowersClick))
    }
    // Brands show only when the state allows it; a tap hands the brand's id to the host's search.
    if (userInfo.isBrandVisible) brandListViewModel.brandItems.forEach { brand ->
        Text(brand.name, Modifier.fillMaxWidth().clickable { onBrandClick(brand.id) }.padding(vertical = 8.dp))
    }
    // The own profile's favourite brands have an edit button: the view model's dismissEvent, which
    // the activity answers with the favourite-brand editor.
    if (userInfo.isBrandVisible && userInfo.isEditJalleLixButtonVisible) {
        // Each tap sets the value again, and LiveData passes every set value to its active
        // observer.
        OutlinedButton(onClick = { brandListViewModel.dismissEvent.value = Unit }) { Text(stringResource(R.string.favorite_brand_edit)) }
    }
}
