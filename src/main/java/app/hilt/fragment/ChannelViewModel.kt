/*
 * Loads one channel's items page by page into a ChatUiState and reports results as one-off
 * ChannelEvents. The channel id comes from SavedStateHandle when the view model is built.
 * loadChannel fetches through channelRepository. A successful load updates the title, the next
 * page cursor, the referer URL and the item list. A failed load logs the error, marks the state as
 * Error and sends an event. SavedStateHandle carries NEXT_MAX_ID and CHANNEL_TITLE from one load
 * to the next. Like changes arriving from useCasePostLikeItems are applied to matching items for
 * as long as viewModelScope lives.
 */
package app.hilt.fragment

import android.app.Application
import android.net.Uri
import analytics.Analytics
import analytics.GoogleAnalyticsTracker
import analytics.EventParameter.StringParameter
import analytics.GenericScreenEvent
import app.R
import app.chat.CardState
import app.chat.ChatUiState
import app.chat.LoadingStatus
import app.common2.createDropOldestFlow
import app.history.ChannelFetcher
import app.host.config.ServerEnvHeaderProvider
import app.itemdetail.ItemId
import logging.Logger
import app.postlike.PostLikeTracker
import user.UserRegistry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChannelViewModel @Inject internal constructor(
    application: Application,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val userRegistry: UserRegistry,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    val savedStateHandle: SavedStateHandle,
    private val ga4Tracker: Analytics,
    val useCasePostLikeItems: PostLikeTracker,
    internal val channelRepository: ChannelFetcher,
) : AndroidViewModel(application) {

    val channelState: ChatUiState = ChatUiState()
    /**
     * Events are sent only with trySend, which never suspends; a send that fails is not retried.
     */
    val eventChannel = createDropOldestFlow<ChannelEvent>()
    /**
     * Throws IllegalArgumentException during construction if CHANNEL_ID was not saved.
     */
    private val channelId = requireNotNull(savedStateHandle.get<Int>("CHANNEL_ID"))

    init {
        viewModelScope.launch {
            useCasePostLikeItems.flow().collect {
                updateLikeState(it.isLiked, it.itemId)
            }
        }
    }

    /**
     * A null nextPage means a first load that replaces the list; any other value appends a page
     * and is passed on as the fetch cursor.
     */
    fun loadChannel(
        nextPage: Int?,
        loadingStatus: LoadingStatus
    ) {
        // Set before launching, so the loading status shows before the request finishes.
        channelState.setPageStatus(loadingStatus)
        viewModelScope.launch {
            channelRepository.fetchChannel(
                channelId = channelId,
                nextMaxId = nextPage,
            ).onSuccess { response ->
                channelState.setPageStatus(LoadingStatus.None)
                // Read before CHANNEL_TITLE is overwritten below, so it holds the title from the
                // previous successful load.
                val savedTitle = savedStateHandle.get<String>("CHANNEL_TITLE")

                val title = response.channel.title
                // The screen is tracked only while no title has been saved yet
                trackSearchScreen(if (savedTitle.isNullOrEmpty()) title else null)

                // Uses the cursor stored by the previous load, not nextPage. For example, a first
                // load stores nextMaxId 40; the next call then builds its referer with max_id=40.
                val nextMaxId = if (nextPage == null) null else savedStateHandle.get<Int>("NEXT_MAX_ID")
                // Produces the API base URL followed by api/v4/channels/<channelId>, plus max_id
                // when a stored cursor exists.
                savedStateHandle["REFERER_URL"] = Uri.parse(
                    serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl
                ).buildUpon()
                    .appendEncodedPath("api/v4/channels")
                    .appendEncodedPath(channelId.toString())
                    .apply { if (nextMaxId != null) appendQueryParameter("max_id", nextMaxId.toString()) }
                    .build().toString()
                // Written only after the referer is built, so the referer describes the page that
                // was just fetched.
                savedStateHandle["NEXT_MAX_ID"] = response.nextMaxId
                savedStateHandle["CHANNEL_TITLE"] = title

                if (nextPage == null) {
                    channelState.items.clear()
                }
                channelState.items.addAll(response.channel.items)

                // The check avoids reassigning status when it is already Empty.
                if (channelState.status != CardState.Empty) {
                    channelState.status = CardState.Empty
                }
                // Reads back the title stored just above, so the event carries
                // response.channel.title.
                eventChannel.trySend(ChannelEvent.UpdateTitle(savedStateHandle["CHANNEL_TITLE"]))
            }.onFailure {
                Logger.log(it)
                channelState.setPageStatus(LoadingStatus.None)
                // The existing items are left in place; only the status changes to Error.
                channelState.status = CardState.Error
                eventChannel.trySend(ChannelEvent.FailureFetchChannel(it))
            }
        }
    }

    fun trackSearchScreen(
        displayTitle: String?
    ) {
        // A null title skips tracking entirely.
        if (displayTitle != null) {
            val search = GenericScreenEvent(
                name = "search_content_channel",
                title = "さがす_ピックアップ特集",
                contentGroup = "商品検索>検索画面",
                parameters = listOf(
                    StringParameter(key = "screen_gp1", value = channelId.toString()),
                    StringParameter(key = "screen_gp2", value = displayTitle),
                ), defaultFlags = 0)
            ga4Tracker.showScreen(search)
        }
    }

    /**
     * Only the first item with a matching id is replaced, with a copy that has the new flag; an
     * unknown id is ignored.
     */
    fun updateLikeState(isLiked: Boolean, itemId: ItemId) {
        val index = channelState.items.indexOfFirst { it.itemId == itemId.value }
        if (index >= 0)
            channelState.items[index] = channelState.items[index].copy(isLiked = isLiked)
    }

    sealed interface ChannelEvent {
        object Idle : ChannelEvent
        data class OpenItemDetail(val itemId: ItemId, val refererUrl: String?) : ChannelEvent
        data class ShowToast(val message: Int = R.string.like_item_error) : ChannelEvent
        data class FailureFetchChannel(val throwable: Throwable) : ChannelEvent

        data class UpdateTitle(val title: String?) : ChannelEvent
    }

}
