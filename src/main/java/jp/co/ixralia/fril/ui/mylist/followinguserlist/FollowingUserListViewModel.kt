/*
 * Builds a paged list of followable users, fetching ten per page from FollowableUserRepository and
 * mapping each into a FollowingUserItems row. PagedListViewModel drives the loading: it calls the
 * fetch lambda with a page cursor, and a failed fetch also goes to handleLoadError, which replaces
 * any open error dialog. Every resume first forwards to the paged list and then logs a GA4 screen
 * view. The Karte screen event is sent only once per ViewModel instance.
 */
package jp.co.ixralia.fril.ui.mylist.followinguserlist

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.ErrorMapper
import ar.ScreenLifecycleObserver
import cm.CoroutineScopeFactory
import gt.Ga4Tracker
import gt.KarteTracker
import gt.ScreenViews
import jp.co.ixralia.fril.ui.mylist.common.PagedListViewModel
import kx.FollowingUserItems
import ku.FollowableUserRepository
import lx.LoadingState
import qs.FollowableUser
import sr.Page
import uu.FollowUserRepository

class FollowingUserListViewModel(
    private val followableUserRepository: FollowableUserRepository,
    private val followUserRepository: FollowUserRepository,
    private val ga4Tracker: Ga4Tracker,
    private val karteTracker: KarteTracker,
) : ViewModel(), ScreenLifecycleObserver {

    private val loadingState = LoadingState()
    private val coroutineScope = CoroutineScopeFactory.create()
    /**
     * Stays false until the first onResume, so Karte fires once while GA4 fires on every resume.
     */
    private var hasResumed = false

    /**
     * Rows are keyed by userId. The load lambda returns the mapped result, and onFailure only adds
     * the error dialog as a side effect.
     */
    val pagedList = PagedListViewModel(
        viewModelScope,
        loadingState.errorHandler,
        { user: FollowingUserItems.Item.User -> user.userId },
        loadingState,
        { page -> fetchFollowableUsers(page).onFailure { handleLoadError(it) } },
    )

    // Loads 10 users per page
    private suspend fun fetchFollowableUsers(page: Long?) =
        followableUserRepository.get(10, page)
            .map { independentPage: Page<FollowableUser> ->
                val users: List<FollowingUserItems.Item.User> =
                    independentPage.items.map { followableUser ->
                        FollowingUserItems.Item.User(
                            userId = followableUser.id,
                            name = followableUser.name,
                            nickname = followableUser.nickname,
                            description = followableUser.description,
                            followerCount = followableUser.followerCount,
                            avatar = FollowingUserItems.Avatar(followableUser.imageUrl),
                            isFollowing = true,
                        )
                    }
                // Every row is given isFollowing = true. The repository's nextPage cursor is
                // carried into the new Page so the next load continues from it.
                Page(users, independentPage.nextPage)
            }

    /**
     * Dismisses the dialog currently shown before showing the mapped error, so a new failure
     * replaces the old dialog instead of stacking on it.
     */
    private suspend fun handleLoadError(throwable: Throwable) {
        with(loadingState.errorHandler) {
            currentDialog()?.dismiss()
            showError(ErrorMapper.map(throwable))
        }
    }

    override fun onCreate(owner: LifecycleOwner) = Unit

    /**
     * Only resume does work: the owner-based callback delegates to the parameterless onResume, and
     * the other lifecycle callbacks are no-ops.
     */
    override fun onResume(owner: LifecycleOwner) = onResume()

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) = Unit

    override fun onResume() {
        pagedList.onResume()

        ga4Tracker.trackScreen(ScreenViews.FOLLOWING_USER_LIST)

        if (!hasResumed) {
            karteTracker.trackFollowingUserListScreen()
            hasResumed = true
        }
    }
}
