package app.follow

import analytics.KarteTracker
import analytics.Analytics
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.account.CancellableRequester
import app.common2.ErrorMessages
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.component.AppComponent
import app.itemlist.ui.FollowedUsersModel
import app.itemlist.ui.FollowedUsersModel.Entry
import app.itemlist.ui.ItemListLoader
import app.paging.PagedContent
import dagger.hilt.EntryPoints
import user.following.FeedRepository

/**
 * The users that the signed-in user follows, ten a page, each marked as followed; a row's follow
 * button goes to [requester], and a profile or an item to open goes out on [scrollEvents].
 */
class FollowViewModel(
    private val followableUserRepository: FeedRepository,
    internal val requester: CancellableRequester,
    internal val tracker: Analytics,
    private val karteTracker: KarteTracker,
) : ViewModel(), LifecycleAwareObserver {

    val viewState = FollowViewState()

    /** Profiles and items to open, for the host. */
    val scrollEvents = createDropOldestFlow<ScrollEvent>()

    private val pagedItems = ItemListLoader(viewModelScope, viewState.snackbarHelper, FollowIdProperty, viewState, FollowLoadReference(this))

    private var karteSent = false

    internal suspend fun loadFollowed(lastId: Long?): Result<PagedContent<Entry>> =
        followableUserRepository.fetchFollowingUsersPage(10, lastId).map { page ->
            PagedContent(page.page.orEmpty().map { user ->
                FollowedUsersModel.Following.Item(
                    user.id, user.userId, user.screenName, user.profileImageUrl, user.verifiedBadgeStatus,
                    FollowedUsersModel.Items(user.items), isFollowing = true,
                )
            }, page.hasNext)
        }

    /** Sends the screen's events to [onEvent] while [owner] is started. */
    fun monitorErrors(owner: LifecycleOwner, onEvent: (ScrollEvent) -> Unit) = StateCollector(this, owner, onEvent)

    internal suspend fun handleError(e: Throwable) {
        viewState.snackbarHelper.currentSnackbar?.dismiss()
        viewState.snackbarHelper.showSnackbar(ErrorMessages.toUiError(e))
    }

    fun onReachedBottom() = pagedItems.load(false)

    fun onRefresh() = pagedItems.load(true)

    fun onReloadWhenError() = pagedItems.load(false)

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        pagedItems.onResume()
        // The Karte screen event is sent once per view model.
        if (!karteSent) {
            karteTracker.trackFollowingUserListScreen()
            karteSent = true
        }
    }

    companion object {
        /** Builds the view model on the app component's API and trackers. */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                val app = EntryPoints.get(application, AppComponent::class.java)
                val api = app.getSearchComponent()
                FollowViewModel(FeedRepository(api), CancellableRequester(api), app.ga4TrackerProvider.get(), app.karteTrackerProvider.get())
            }
        }
    }
}
