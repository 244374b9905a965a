package app.brands2

import analytics.Analytics
import analytics.GoogleAnalyticsTracker
import analytics.KarteTracker
import analytics.Tracker
import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.account.CancellableRequester
import app.analytics.MeasurementProtocolTracker
import app.component.AppComponent
import app.image.SingleLiveEvent
import dagger.hilt.EntryPoints
import kotlinx.coroutines.launch
import profile.FollowType
import profile.UserListItem
import user.UserRegistry

/**
 * State of the follow / follower list (UserListActivity) of the user in "USER_ID": the list type
 * comes in "LIST_TYPE". The first page loads when the screen is created, the next ones as the
 * list reaches its end (loadPage); a follow button toggles that user's follow (updateItem).
 */
class FeedViewModel(
    application: Application,
    val userRegistry: UserRegistry,
    val screenTracker: GoogleAnalyticsTracker,
    val eventTracker: Analytics,
    val firebaseTracker: Tracker,
    val karteTracker: KarteTracker,
    val repository: user.following.FeedRepository,
    val cancellableRequester: CancellableRequester,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application), DefaultLifecycleObserver {

    enum class LoadState { Fetching, FetchingNext, Fetched, Empty }

    /** The user whose list is shown. */
    data class UserItem(val userId: Int)

    object ResultEvent

    val sellerUserId: Int = savedStateHandle["USER_ID"] ?: 0
    internal val followType: FollowType = savedStateHandle["LIST_TYPE"] ?: FollowType.Following

    val loadState = mutableStateOf(LoadState.Fetching)
    val items = mutableStateListOf<UserListItem>()
    var hasNext = false

    /** Set once a follow button was used, for the screen that opened the list. */
    var stateChanged = false

    val userItemClickEvent = SingleLiveEvent<UserItem>()
    val openRegistrationEvent = SingleLiveEvent<ResultEvent>()
    val showMessageEvent = SingleLiveEvent<String>()
    val finishActivityEvent = SingleLiveEvent<ResultEvent>()

    override fun onCreate(owner: LifecycleOwner) {
        if (items.isEmpty()) {
            loadState.value = LoadState.Fetching
            viewModelScope.launch { loadPage(null) }
        }
    }

    companion object {
        /** The view model of UserListActivity, on the app component's parts; handle holds the extras. */
        fun create(application: Application, handle: SavedStateHandle): FeedViewModel {
            val app = EntryPoints.get(application, AppComponent::class.java)
            val api = app.getSearchComponent()
            return FeedViewModel(
                application,
                app.userRegistryProvider.get(), MeasurementProtocolTracker(application), app.ga4TrackerProvider.get(),
                app.firebaseTrackerProvider.get(), app.karteTrackerProvider.get(), user.following.FeedRepository(api),
                CancellableRequester(api), handle,
            )
        }
    }
}
