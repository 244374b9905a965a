package app.feed4

import analytics.EventParameter
import analytics.GA4Screen
import analytics.ListSectionType
import analytics.Tracker
import analytics.ViewActions
import app.account.CancellableRequester
import app.common2.LifecycleAwareObserver
import app.common2.UiState2
import app.common2.createDropOldestFlow
import app.constants.AppServices
import app.datastore.DataStoreHandle
import app.feed.FeedRepository
import app.flow.CategoryFilterRepository
import app.items2.LikedItemsFetcher
import app.items2.LikedItemsFetcher2
import app.itemlist.ui.FollowedUsersModel
import app.recentlyviewed.RecentlyViewedRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mylist.model.SectionType
import mylist.model.toDisplayTitle

public class MyListTabViewModel(
    myListPreferencesDataStore: DataStoreHandle<mylist.model.MyListPreferences>,
    private val likedItemRepository: LikedItemsFetcher2,
    private val commentedItemRepository: LikedItemsFetcher,
    private val recentlyViewedItemRepository: RecentlyViewedRepository,
    internal val searchConditionRepository: SearchConditionRepository,
    private val generateSearchConditionTitleUseCase: CategoryFilterRepository,
    private val followableUserRepository: FeedRepository,
    internal val followUserRepository: CancellableRequester,
    private val ga4Tracker: ViewActions,
    private val karteTracker: Tracker,
    savedStateHandle: SavedStateHandle
): ViewModel(), LifecycleAwareObserver {
    private var karteSent: Boolean = false
    val eventChannel = createDropOldestFlow<MyListScreenEvent>()
    @OptIn(SavedStateHandleSaveableApi::class)
    private val _uiState: FilterState by savedStateHandle.saveable(FilterState.Saver, DefaultStateFactory())
    // 1-based position of each section, indexed by ordinal
    internal val sectionIndexes = IntArray (SectionType.entries.size) { it + 1 }

    init {
        // Started in viewModelScope, so this work is cancelled when the view model is cleared.
        viewModelScope.launch(block = ImageAdView(myListPreferencesDataStore, this))
    }

    internal suspend fun loadCommentedItems(): Result<FollowedUsersModel> {
        // An empty list becomes an Error that carries the empty-state message, so the screen shows
        // that text instead of a blank list.
        return commentedItemRepository.fetchNotSoldItems().map { items ->
            if (items.isEmpty()) {
                FollowedUsersModel.Error(R.string.mylist_commented_items_empty)
            } else {
                FollowedUsersModel.Items(items)
            }
        }
    }

    internal suspend fun loadFollowingUsers(): Result<FollowedUsersModel> {
        // Every followed user is mapped with isFollowing set to true, since this list holds only
        // users already followed; an empty list gives the empty-state message.
        return followableUserRepository.fetchFollowableUsers().map { followingVmItems ->
            if (followingVmItems.isEmpty()) {
                FollowedUsersModel.Error(R.string.mylist_user_shop_empty)
            } else {
                val item = followingVmItems.map { followingVmItem ->
                    FollowedUsersModel.Following.Item(
                        id = followingVmItem.id,
                        userId = followingVmItem.userId,
                        screenName = followingVmItem.screenName,
                        profileImageUrl = followingVmItem.profileImageUrl,
                        verifiedBadgeStatus = followingVmItem.verifiedBadgeStatus,
                        itemsModel = FollowedUsersModel.Items(followingVmItem.items),
                        isFollowing = true
                    )
                }
                FollowedUsersModel.Following(item)
            }
        }
    }

    internal suspend fun loadLikedItems(): Result<FollowedUsersModel> {
        return likedItemRepository.fetchUnsoldLikedItems().map { items ->
            if (items.isEmpty()) {
                FollowedUsersModel.Error(R.string.mylist_liked_items_empty)
            } else {
                FollowedUsersModel.Items(items)
            }
        }
    }

    internal suspend fun loadRecentlyViewedItems(): Result<FollowedUsersModel> {
        return recentlyViewedItemRepository.fetchRecentlyViewedItems().map { items ->
            if (items.isEmpty()) {
                FollowedUsersModel.Error(R.string.mylist_recently_viewed_items_empty)
            } else {
                FollowedUsersModel.Items(items)
            }
        }
    }

    internal suspend fun loadSavedSearchConditions(): Result<FollowedUsersModel> {
        // mapCatching turns an exception thrown while building the model into a failed Result
        // instead of letting it escape.
        return searchConditionRepository.clearSearchConditions().mapCatching { conditions ->
            if (conditions.isEmpty()) {
                FollowedUsersModel.Error(R.string.mylist_saved_search_conditions_empty)
            } else {
                // A non-empty list is turned into the model on the cacheStore context, leaving the
                // caller's context once that work ends.
                withContext(AppServices.cacheStore, ItemEntry(conditions, this@MyListTabViewModel))
            }
        }
    }
    fun getUiState(): FilterState {
        return this._uiState
    }

    // Starts loading every section that has not been loaded yet, plus errored or loaded ones when asked to
    internal fun refreshSections(force: Boolean = false, reload: Boolean = false) {
        for (sectionType in SectionType.entries) {
            val slot = getUiState().pagingSlots[sectionType.ordinal]
            // A section loads when it has no slot yet; loaded sections reload only on reload,
            // errored ones on force or reload; a slot already loading is never restarted.
            val shouldLoad = slot == null || slot is UiState2.LoadedState && reload || slot is UiState2.ErrorState && (force || reload)
            if (shouldLoad) {
                // Marking the slot as loading before launching keeps a second call from starting a
                // duplicate load for the same section.
                getUiState().pagingSlots[sectionType.ordinal] = UiState2.LoadingState
                viewModelScope.launch(block = LoadSectionState(getUiState(), sectionType, this))
            }
        }
    }

    /**
     * Returns the 1-based position of the section, indexed by the ordinal of its type.
     */
    fun getSectionIndex(type: SectionType): Int {
        return this.sectionIndexes[type.ordinal]
    }

    override fun onStart() {
    }

    override fun onPauseEvent() {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume() {
        // Each resume starts only the sections whose state calls for a load, so returning to the
        // tab does not refetch what is already shown.
        refreshSections()
        if (getUiState().getItems().isNotEmpty()) {
            val pages: List<ListSectionType> =
                getUiState().getItems().map { toDisplayTitle(it) }.map { title -> ListSectionType(title) }

            val screenId = "home"
            val screenName = "ホーム"
            val parameters = listOf(
                EventParameter.ParameterBuilder.createParameter("timeline_tab_name", "マイリスト"),
                EventParameter.ParameterBuilder.createParameter("screen_gp1", pages[0].screenName),
                EventParameter.ParameterBuilder.createParameter("screen_gp2", pages[1].screenName),
                EventParameter.ParameterBuilder.createParameter("screen_gp3", pages[2].screenName),
                EventParameter.ParameterBuilder.createParameter("screen_gp4", pages[3].screenName),
                EventParameter.ParameterBuilder.createParameter("screen_gp5", pages[4].screenName)
            )
            val favoriteScreen = GA4Screen.FavoriteScreen(screenId, screenName, "ホーム", parameters)

            ga4Tracker.showScreen(favoriteScreen)
        }
        // The screen-load event goes to this tracker only once per view model, while the screen
        // event above is sent on every resume with items.
        if (!karteSent) {
            karteTracker.trackScreenLoad()
            karteSent = true
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
