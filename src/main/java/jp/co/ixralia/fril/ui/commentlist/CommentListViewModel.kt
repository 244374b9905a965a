/*
 * Loads and holds the comment list state for one item read from SavedStateHandle, and sends
 * one-off screen actions through events. Construction reads the saved arguments, prefills a
 * mention and fetches comments when the list is empty; a failed fetch becomes a toast followed by
 * FinishActivity. PostCommentCoroutine and DeleteCommentCoroutine change the same state, events
 * and savedStateHandle from outside. onResume logs a GA4 screen view.
 */
package jp.co.ixralia.fril.ui.commentlist

import analytics.EventFormatter
import analytics.EventParameter
import analytics.PlainGa4Screen
import analytics.Tracker
import analytics.Analytics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comment.CommentRepository
import app.commentlist.CommentListState
import app.common2.ErrorMessages
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import editevents.EventSink
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch
import logging.Logger
import model.item.Item
import app.playback.PlaybackEventListener
import user.UserRegistry

class CommentListViewModel(
    val userRegistry: UserRegistry,
    val commentListRepository: CommentRepository,
    val eventTracker: PlaybackEventListener,
    val karteTracker: Tracker,
    val ga4Tracker: Analytics,
    val ga4ParamsGenerator: EventFormatter,
    val busEventRepository: EventSink,
    val savedStateHandle: SavedStateHandle,
) : ViewModel(),
    LifecycleAwareObserver {
    companion object {
        private val DEFAULT_ITEM = Item()
    }

    /**
     * Read from savedStateHandle on every access, so a later write to "item" is seen; a missing
     * entry gives DEFAULT_ITEM.
     */
    val item: Item
        get() = savedStateHandle.get<Item>("item") ?: DEFAULT_ITEM

    /**
     * Declared above init because Kotlin runs property initializers and init blocks in source
     * order, and init uses state and events.
     */
    val state = CommentListState(item.likeCount, userRegistry.currentUserId())

    val events = createDropOldestFlow<CommentListScreenEvent>()

    init {
        // Without an item argument the screen is asked to close right away, and no fetch is
        // started.
        if (item == DEFAULT_ITEM) {
            events.trySend(CommentListScreenEvent.FinishActivity)
        } else {
            // "comment_changed" is kept in savedStateHandle, so the caller's result is set again
            // after the ViewModel is recreated.
            savedStateHandle.get<Boolean>("comment_changed")?.let {
                if (it) events.trySend(CommentListScreenEvent.SetResult)
            }
            state.isLoading.value =
                savedStateHandle.get<Boolean>("request_focus") ?: false

            // When a user name is given, the field starts as the mention plus any existing text,
            // with the cursor at the end.
            savedStateHandle.get<String>("comment_name")?.let { userName ->
                val text = formatMention(userName)
                state.textFieldValue = TextFieldValue(
                    text = text,
                    selection = TextRange(text.length), // カーソルをテキストの後ろに
                )
                state.isLoading.value = true
            }

            if (state.comments.isEmpty()) {
                state.isSending.value = true
                // isSending stays true while the fetch runs and is cleared on both success and
                // failure; a null or empty result leaves comments unchanged.
                viewModelScope.launch {
                    commentListRepository.fetchComments(item.itemId)
                        .onSuccess {
                            state.isSending.value = false
                            if (it != null && it.isNotEmpty()) {
                                state.comments.addAll(it)
                            }
                        }
                        .onFailure { error ->
                            Logger.error(error)
                            state.isSending.value = false
                            events.trySend(
                                CommentListScreenEvent.ShowToast(
                                    ErrorMessages.toUiError(error),
                                ),
                            )
                            // Sent after the toast so the error message is queued before the close
                            // request.
                            events.trySend(CommentListScreenEvent.FinishActivity)
                        }
                }
            }
        }
    }

    fun formatMention(userName: String): String {
        // Without MULTILINE, ^ matches only at the start of the text, so only a first line ending
        // in 様 is dropped. For example, "山田様\nこんにちは" with userName "佐藤" becomes "佐藤様\nこんにちは".
        val textWithoutMention = state.textFieldValue.text.replace("^.+?様\n".toRegex(), "")
        return userName + "様\n" + textWithoutMention
    }

    override fun onPauseEvent() {}

    override fun onStart() {}

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    /**
     * item_name is sent as an empty string when the item has no name.
     */
    override fun onResume() {
        val params = listOf(
            EventParameter.StringParameter("item_id", item.itemId.toString()),
            EventParameter.StringParameter("item_name", item.name ?: ""),
        )
        ga4Tracker.showScreen(
            PlainGa4Screen(
                name = "item_comment",
                title = "商品コメント画面",
                contentGroup = "商品詳細",
                parameters = params,
            ),
        )
    }
}
