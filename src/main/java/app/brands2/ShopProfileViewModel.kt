package app.brands2

import analytics.GoogleAnalyticsTracker
import analytics.KarteTracker
import analytics.Screen
import analytics.Tracker
import analytics.Analytics
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.CancellableRequester
import app.account.FrilServiceWrapper
import app.account.FrilServiceWrapper2
import app.auth2.ScreenType
import app.items3.EditableProfile
import app.items3.ItemStatus
import app.items3.UserItems
import app.network.ApiService
import app.postlike.PostLikeTracker
import jp.co.ixralia.fril.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import profile.DropdownContent
import profile.ProfileAnimationState
import profile.ProfileDropdownItemUiState
import profile.ProfileFollowButtonUiState
import profile.ProfileHeaderUiState
import profile.ProfileMenuType
import profile.ProfileShopInfoUiState
import profile.ProfileTab
import profile.ProfileTabsUiState
import user.UserRegistry

/**
 * State of the profile screen (ProfileActivity) for one user: the user's shop profile (LoadResultJob),
 * the header and follow button built from it, and the pages of the user's items (on sale only,
 * unless includeSoldOut). Results go out on actionChannel.
 */
class ShopProfileViewModel(
    private val apiService: ApiService,
    val userId: Int,
    val userRegistry: UserRegistry,
    val googleAnalyticsTracker: GoogleAnalyticsTracker,
    val eventTracker: Tracker,
    val karteTracker: KarteTracker,
    val ga4Tracker: Analytics,
    val postLikeItemsUseCase: PostLikeTracker,
) : ViewModel() {

    sealed interface ProfileEvent {
        data class FetchedProfile(val profile: EditableProfile) : ProfileEvent
        data class ShopDataError(val throwable: Throwable) : ProfileEvent
        /** The server refused the profile with a message (a deleted or suspended user). */
        data object Refresh : ProfileEvent
        data class GeneralError(val throwable: Throwable) : ProfileEvent
        data class UpdateFollowerCount(val isIncrement: Boolean) : ProfileEvent
        /** A guest's tap that needs an account: registration opens with the tap's screen type. */
        data class OpenRegistration(val screenType: ScreenType) : ProfileEvent
        /** The block menu entry, before blocking: the user confirms blocking the named user. */
        data class AttemptBlockUser(val nickname: String) : ProfileEvent
        data class BlockUser(val isBlocking: Boolean) : ProfileEvent
        /** The report menu entry: the inquiry form about the shop at shopUrl. */
        data class Inquiry(val shopUrl: String) : ProfileEvent
    }

    val editableProfileRepository = FrilServiceWrapper(apiService)
    val followRepository = CancellableRequester(apiService)
    val userBlockRepository = FrilServiceWrapper2(apiService)

    var profile by mutableStateOf<EditableProfile?>(null)
    val headerState = mutableStateOf(ProfileHeaderUiState())
    val followButtonState = mutableStateOf(ProfileFollowButtonUiState())
    val shopInfoState = mutableStateOf(ProfileShopInfoUiState())
    val filterState = mutableStateOf(ProfileTabsUiState())
    internal val bannerState = mutableStateOf(ProfileAnimationState())
    /** The app bar's menu: edit on the own profile, block and report on other users'. */
    internal val actionsState = mutableStateOf(ProfileDropdownItemUiState())
    var isBlocking = false
    val items = mutableStateListOf<UserItems.Item>()
    /** The cursor of the next page of items; null or empty when the last page is in. */
    var nextCursor: String? = null
    private var itemsJob: Job? = null
    var includeSoldOut = false
    var currentTab = ProfileTab.SHOP.ordinal
    var searchKeyword = ""
    val actionChannel = Channel<ProfileEvent>(Channel.BUFFERED)
    val actions = actionChannel.receiveAsFlow()

    init {
        viewModelScope.launch { ObserveFlowJob(this@ShopProfileViewModel).run() }
    }

    fun load() {
        viewModelScope.launch { LoadResultJob(this@ShopProfileViewModel, false).run() }
    }

    /** The viewer's own profile, which the viewer may edit. */
    val isOwnProfile: Boolean get() = userRegistry.getUserId() == userId

    /** Loads the profile again (after it was edited) and applies it, keeping the items. */
    fun reloadProfile() {
        viewModelScope.launch { FetchAndApplyJob(this@ShopProfileViewModel).run() }
    }

    fun sendAction(event: ProfileEvent) {
        viewModelScope.launch { actionChannel.send(event) }
    }

    /** Fills the header and the follow button (shown on other users' profiles) from the profile. */
    fun applyProfile(profile: EditableProfile) {
        headerState.value = headerState.value.copy(
            shopName = profile.shopName,
            userName = profile.nickname,
            isOfficialIconVisible = profile.isDisplayOfficialIcon,
            shopImageUrl = profile.shopImageSource?.location.orEmpty(),
            userImageUrl = profile.profileImageSource?.location.orEmpty(),
        )
        followButtonState.value = ProfileFollowButtonUiState(
            isFollowing = profile.isFollowing,
            isVisible = !isOwnProfile,
        )
        isBlocking = profile.isBlocking
        actionsState.value = ProfileDropdownItemUiState(listOfMenu = listOf(
            DropdownContent(ProfileMenuType.EDIT, R.string.profile_edit, isOwnProfile),
            DropdownContent(ProfileMenuType.BLOCK, if (isBlocking) R.string.profile_cancel_dropdown_blocking_menu_item_text
                else R.string.profile_dropdown_blocking_menu_item_text, !isOwnProfile),
            DropdownContent(ProfileMenuType.REPORT, R.string.report, !isOwnProfile),
        ))
        sendProfileScreenEvent(searchKeyword, currentTab == ProfileTab.USER.ordinal, includeSoldOut)
    }

    /** Reports the profile screen: the viewer's own profile or another user's. */
    @Suppress("UNUSED_PARAMETER")
    fun sendProfileScreenEvent(keyword: String, isUserTab: Boolean, includeSoldOut: Boolean) {
        googleAnalyticsTracker.sendScreen(if (isOwnProfile) Screen.MyProfile else Screen.OtherProfile)
    }

    /** Blocks the user, or unblocks a blocked one (ToggleBlockLambda). */
    suspend fun toggleBlock() = ToggleBlockLambda(this)()

    /** A guest is sent to registration and no follow request is made. */
    fun onFollowButtonClicked(follow: Boolean) {
        if (!userRegistry.isLoggedIn) return sendAction(ProfileEvent.OpenRegistration(ScreenType.Follow))
        if (followButtonState.value.isProcessing) return
        followButtonState.value = followButtonState.value.copy(isProcessing = true)
        viewModelScope.launch { ToggleFollowJob(this@ShopProfileViewModel, !follow).run() }
    }

    /**
     * Loads a page of the user's items: the first one when reset (replacing the list), else the
     * one after nextCursor. Sold-out items come only with includeSoldOut.
     */
    fun loadItems(userId: Int, reset: Boolean) {
        val cursor = if (reset) null else nextCursor
        shopInfoState.value = shopInfoState.value.copy(isLoading = true)
        if (reset) itemsJob?.cancel()
        itemsJob = viewModelScope.launch {
            runCatching {
                val status = if (includeSoldOut) ItemStatus.ALL else ItemStatus.SELLING
                apiService.getUserItems(userId, cursor, status.rawValue, searchKeyword.ifEmpty { null })
            }.onSuccess { response ->
                if (reset) items.clear()
                items.addAll(response.items.map {
                    UserItems.Item(it.itemId, it.imgUrl, it.price, it.soldOut, it.brandName, it.informalBrandName, it.liked,
                        null, 0, 0, null, userId)
                })
                nextCursor = response.cursorMark
            }.onFailure {
                if (it is CancellationException) throw it
                Logger.error(it)
                actionChannel.send(ProfileEvent.GeneralError(it))
            }
            shopInfoState.value = ProfileShopInfoUiState(isLoading = false, isFirstLoading = false)
        }
    }

    /** The first shown item with this id takes the like state. */
    fun updateItemLikeState(isLiked: Boolean, itemId: Long) {
        val index = items.indexOfFirst { it.itemId == itemId }
        if (index >= 0) items[index] = items[index].withLiked(isLiked)
    }

    /**
     * A guest is sent to registration; otherwise the heart flips at once and PostLikeJob sends
     * the like (or unlike) for the item as it was tapped, undoing the flip if that fails.
     */
    fun onLikeClicked(item: UserItems.Item) {
        if (!userRegistry.isLoggedIn) return sendAction(ProfileEvent.OpenRegistration(ScreenType.Like))
        updateItemLikeState(!item.liked, item.itemId)
        viewModelScope.launch { PostLikeJob(this@ShopProfileViewModel, item).run() }
    }

    /** Loads the items again from the first page (after a filter change or an edit). */
    fun refreshItems(isFromPullToRefresh: Boolean = false) {
        if (!isFromPullToRefresh) shopInfoState.value = ProfileShopInfoUiState()
        loadItems(userId, true)
    }

    /** Asks for the next page when the grid reaches its end, unless a page is loading or none is left. */
    fun loadNextPage() {
        if (shopInfoState.value.isLoading || nextCursor.isNullOrEmpty()) return
        loadItems(userId, false)
    }
}
