/*
 * Holds the state of the My List tab and turns taps in its list into screen events or server
 * calls. Each SectionType has a slot in uiState.pagingSlots, keyed by ordinal: refreshSections
 * marks a slot Loading and launches LoadSectionState with the state, the section type and this
 * view model. CollectSectionsJob, started at construction, is the only user of the preferences
 * store. uiState lives in the SavedStateHandle, so it is restored when the process is recreated.
 * Each resume starts loading sections that were never loaded and reports the screen to the
 * analytics trackers.
 */
package app.feed4

import analytics.EventParameter
import analytics.GA4Screen
import analytics.ListSectionType
import analytics.Tracker
import analytics.Analytics
import app.account.CancellableRequester
import app.common2.LifecycleAwareObserver
import app.common2.UiState2
import app.common2.createDropOldestFlow
import app.constants.AppServices
import app.datastore.DataStoreHandle
import user.following.FeedRepository
import app.flow.CategoryFilterRepository
import jp.co.ixralia.fril.R
import app.items2.CommentedItemsFetcher
import app.items2.LikedItemsFetcher
import app.itemlist.ui.FollowedUsersModel
import app.recentlyviewed.RecentlyViewedRepository
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.component.AppComponent
import dagger.hilt.EntryPoints
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mylist.model.MyListPreferencesStore
import mylist.model.SectionType
import mylist.model.toDisplayTitle

/**
 * Factory passes in the repositories; the preferences store and the saved-state handle are used
 * only during construction and are not declared as properties.
 */
public class MyListTabViewModel(
    myListPreferencesDataStore: DataStoreHandle<mylist.model.MyListPreferences>,
    private val likedItemRepository: LikedItemsFetcher,
    private val commentedItemRepository: CommentedItemsFetcher,
    private val recentlyViewedItemRepository: RecentlyViewedRepository,
    internal val searchConditionRepository: SearchConditionRepository,
    internal val generateSearchConditionTitleUseCase: CategoryFilterRepository,
    private val followableUserRepository: FeedRepository,
    internal val followUserRepository: CancellableRequester,
    private val ga4Tracker: Analytics,
    private val karteTracker: Tracker,
    savedStateHandle: SavedStateHandle
): ViewModel(), LifecycleAwareObserver {
    /**
     * Makes karteTracker get trackScreenLoad only once per view model, on the first onResume,
     * while the GA4 screen event is sent on every resume that has items.
     */
    private var karteSent: Boolean = false
    /**
     * Carries one-off events for the host; onEvent sends with trySend and ignores whether the send
     * succeeded.
     */
    val eventChannel = createDropOldestFlow<MyListScreenEvent>()
    /**
     * Written through FilterState.SAVER; FilterState(false) is built only when nothing has been
     * saved yet.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    val uiState: FilterState by savedStateHandle.saveable(saver = FilterState.SAVER) { FilterState(false) }
    // 1-based position of each section, indexed by ordinal
    internal val sectionIndexes = IntArray (SectionType.entries.size) { it + 1 }

    init {
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = CollectSectionsJob(myListPreferencesDataStore, this))
    }

    internal suspend fun loadCommentedItems(): Result<FollowedUsersModel> {
        // A failed fetch stays a failure, and a successful but empty list becomes an Error model
        // with the empty-state message, so an empty result is kept apart from a failure.
        return commentedItemRepository.fetchNotSoldItems().map { items ->
            if (items.isEmpty()) {
                FollowedUsersModel.Error(R.string.mylist_commented_items_empty)
            } else {
                FollowedUsersModel.Items(items)
            }
        }
    }

    internal suspend fun loadFollowingUsers(): Result<FollowedUsersModel> {
        // Each followed user becomes an item with isFollowing set to true, because this list holds
        // only users already followed; that user's items are wrapped in an Items model.
        return followableUserRepository.fetchFollowingUsers().map { followingVmItems ->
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
        // Follows the same empty-versus-failure rule as loadCommentedItems, with the liked-items
        // empty message.
        return likedItemRepository.fetchUnsoldLikedItems().map { items ->
            if (items.isEmpty()) {
                FollowedUsersModel.Error(R.string.mylist_liked_items_empty)
            } else {
                FollowedUsersModel.Items(items)
            }
        }
    }

    internal suspend fun loadRecentlyViewedItems(): Result<FollowedUsersModel> {
        // Follows the same rule, with the recently-viewed empty message.
        return recentlyViewedItemRepository.fetchRecentlyViewedItems().map { items ->
            if (items.isEmpty()) {
                FollowedUsersModel.Error(R.string.mylist_recently_viewed_items_empty)
            } else {
                FollowedUsersModel.Items(items)
            }
        }
    }

    internal suspend fun loadSavedSearchConditions(): Result<FollowedUsersModel> {
        // Unlike map in the other loaders, mapCatching turns an exception thrown while the model
        // is built, including one from LoadSearchConditionsAction, into a failed Result.
        return searchConditionRepository.getFirstTimelineSearchConditions().mapCatching { conditions ->
            if (conditions.isEmpty()) {
                FollowedUsersModel.Error(R.string.mylist_saved_search_conditions_empty)
            } else {
                // The action runs in the AppServices.default context and gets this view model; its
                // result comes back to the caller's context.
                withContext(AppServices.default) { LoadSearchConditionsAction(conditions, this@MyListTabViewModel)() }
            }
        }
    }
    // Starts loading every section that has not been loaded yet, plus errored or loaded ones when asked to
    internal fun refreshSections(force: Boolean = false, reload: Boolean = false) {
        for (sectionType in SectionType.entries) {
            val slot = uiState.pagingSlots[sectionType.ordinal]
            // && binds tighter than ||, so a Loading slot never restarts. With reload true, null,
            // Loaded and Error slots load and Loading ones are skipped. With only force true, just
            // null and Error slots load.
            val shouldLoad = slot == null || slot is UiState2.Loaded && reload || slot is UiState2.Error && (force || reload)
            if (shouldLoad) {
                // The slot is marked before the launch, so a second call made in the meantime sees
                // Loading and does not start a duplicate load.
                uiState.pagingSlots[sectionType.ordinal] = UiState2.Loading
                viewModelScope.launch { LoadSectionState(uiState, sectionType, this@MyListTabViewModel).load() }
            }
        }
    }

    /** Pull to refresh: every section that is not loading loads again; the indicator stays on until they end. */
    fun onRefresh() {
        // The flag is set before the reload starts, and this method never clears it.
        uiState.expandedState.value = true
        refreshSections(reload = true)
    }

    fun onOrderSettingButtonClick() {
        // This method and onDismissOrderSettingDialog are the only places here that set
        // loadingState: true on click and false on dismiss.
        uiState.loadingState.value = true
    }

    fun onDismissOrderSettingDialog() {
        uiState.loadingState.value = false
    }

    /** Taps in the list: openings go to the host, follow and saved-search changes to the server. */
    fun onEvent(event: ListEntry) {
        // Every branch returns at once. The launched actions run in viewModelScope and stop when
        // the view model is cleared, and eventChannel sends do not suspend.
        when (event) {
            // The error row's retry loads the sections that failed.
            ListEntry.HeaderEntry -> refreshSections(force = true)
            // The condition's menu opens in its row; nothing changes until a pick.
            is ListEntry.IndexEntry -> Unit
            is ListEntry.UserEntry -> {
                // The user is flagged before the launch, so the row is marked as updating while
                // SetFollowingAction runs with isFirst and that user.
                event.user.isFollowUpdating.value = true
                viewModelScope.launch { SetFollowingAction(event.isFirst, this@MyListTabViewModel, event.user)() }
            }
            is ListEntry.UserIndexEntry -> eventChannel.trySend(MyListScreenEvent.OpenProfile(event.user.userId))
            is ListEntry.ItemEntry -> eventChannel.trySend(MyListScreenEvent.OpenSavedSearch(event.item.condition))
            is ListEntry.ItemToggledEntry ->
                viewModelScope.launch { UpdateSearchConditionAction(event.newValue, this@MyListTabViewModel, event.item)() }
            is ListEntry.ItemRemovedEntry ->
                viewModelScope.launch { DeleteSearchConditionAction(this@MyListTabViewModel, event.item)() }
            is ListEntry.SectionEntry -> eventChannel.trySend(MyListScreenEvent.OpenSection(event.section))
            is ListEntry.SectionItemEntry -> eventChannel.trySend(MyListScreenEvent.OpenItemDetail(event.item.itemId))
        }
    }

    fun getSectionIndex(type: SectionType): Int {
        // The value starts as ordinal + 1, for example 3 for the entry with ordinal 2. The array
        // is internal and mutable, so this returns whatever position was last stored there.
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

    /**
     * This overload only forwards this view model and the owner to
     * LifecycleAwareObserver.LifecycleDispatcher; the other owner-based lifecycle overrides do
     * nothing.
     */
    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        // Called without flags, so only slots never loaded start. Errored and loaded sections keep
        // their state until a retry or a pull to refresh.
        refreshSections()
        if (uiState.items.isNotEmpty()) {
            // Each entry of uiState.items becomes a ListSectionType named by its display title.
            // The first five titles fill screen_gp1 to screen_gp5 in order.
            val pages: List<ListSectionType> =
                uiState.items.map { it.toDisplayTitle() }.map { title -> ListSectionType(title) }

            val screenId = "home"
            val screenName = "ホーム"
            val parameters = listOf(
                EventParameter.ParameterBuilder.createParameter("timeline_tab_name", "マイリスト"),
                EventParameter.ParameterBuilder.createParameter("screen_gp1", pages[0].name),
                EventParameter.ParameterBuilder.createParameter("screen_gp2", pages[1].name),
                EventParameter.ParameterBuilder.createParameter("screen_gp3", pages[2].name),
                EventParameter.ParameterBuilder.createParameter("screen_gp4", pages[3].name),
                EventParameter.ParameterBuilder.createParameter("screen_gp5", pages[4].name)
            )
            // This event is sent on every resume where items is not empty, unlike the one-time
            // Karte call below.
            val favoriteScreen = GA4Screen.FavoriteScreen(screenId, screenName, "ホーム", parameters)

            ga4Tracker.showScreen(favoriteScreen)
        }
        if (!karteSent) {
            karteTracker.trackScreenLoad()
            karteSent = true
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    companion object {
        /** Builds the view model on the app component's and the session's parts. */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The Hilt entry points are reached through the Application, so it is read first
                // from the creation extras.
                val application = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                val app = EntryPoints.get(application, AppComponent::class.java)
                val session = EntryPoints.get(app.authComponentProvider.get(), auth.AuthComponent::class.java)
                // This one search component is shared by both item fetchers,
                // RecentlyViewedRepository, FeedRepository and CancellableRequester. The session's
                // AuthComponent provides the search-condition, bank and category parts.
                val api = app.getSearchComponent()
                MyListTabViewModel(
                    MyListPreferencesStore.get(application),
                    LikedItemsFetcher(api),
                    CommentedItemsFetcher(api),
                    RecentlyViewedRepository(api),
                    session.getSearchConditionRepository(),
                    CategoryFilterRepository(application, session.getBankRepository(), session.getCategoryDataSource()),
                    FeedRepository(api),
                    CancellableRequester(api),
                    app.ga4TrackerProvider.get(),
                    app.firebaseTrackerProvider.get(),
                    createSavedStateHandle(),
                )
            }
        }
    }
}
