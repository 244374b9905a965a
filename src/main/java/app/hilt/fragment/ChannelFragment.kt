/*
 * Hosts a Compose channel screen whose state and paging live in ChannelViewModel. The grid's
 * refresh, scroll-end and like callbacks call into the view model. The view model's event channel,
 * read while the view exists, and item clicks both go through onEvent, which turns them into the
 * activity title, toasts or the item detail activity.
 */
package app.hilt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.chat.ChatScreen
import app.chat.ItemEvent
import app.chat.LoadingStatus
import app.hilt.fragment.ChannelViewModel.ChannelEvent
import app.itemdetail.ItemId
import app.theme.AppTheme
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import kotlinx.coroutines.launch

/**
 * The channel screen: the items of the channel named by the "CHANNEL_ID" argument, in a grid that
 * loads the next page at its end; its events become the title, toasts and item detail.
 */
class ChannelFragment : HiltActivityFragmentBase() {

    /** The hosting activity. */
    interface ChannelListener

    /**
     * Scoped to this fragment, so it and its saved state handle outlive a rebuilt view.
     */
    internal val viewModel: ChannelViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent {
                    // Paging reads NEXT_MAX_ID from the saved state on each end-of-list call.
                    // Likes run in the fragment's own lifecycle scope, not the view's.
                    ChatScreen(
                        uiState = viewModel.channelState,
                        onRefreshLoad = { viewModel.loadChannel(null, LoadingStatus.Refresh) },
                        onAdditionalLoad = {
                            // 0 means no page follows.
                            viewModel.savedStateHandle.get<Int>("NEXT_MAX_ID")?.takeIf { it > 0 }
                                ?.let { viewModel.loadChannel(it, LoadingStatus.Add) }
                        },
                        clickActions = { event ->
                            when (event) {
                                is ItemEvent.ItemClick -> onEvent(ChannelEvent.OpenItemDetail(
                                    ItemId(event.item.itemId), viewModel.savedStateHandle["REFERER_URL"]))
                                is ItemEvent.LikeClick -> lifecycleScope.launch { viewModel.likeItem(event.item) }
                            }
                        },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            // A recreated fragment does not ask for the first page again.
            viewModel.loadChannel(null, LoadingStatus.Load)
        }
        // Tied to the view's lifecycle, so the loop stops when the view is destroyed and a new
        // view starts a new loop on the same channel.
        viewLifecycleOwner.lifecycleScope.launch {
            for (event in viewModel.eventChannel) onEvent(event)
        }
    }

    /**
     * Failure and idle events need no action here. Item clicks reach this directly, not through
     * the channel.
     */
    private fun onEvent(event: ChannelEvent) {
        when (event) {
            is ChannelEvent.UpdateTitle -> requireActivity().title = event.title
            is ChannelEvent.ShowToast -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            is ChannelEvent.OpenItemDetail -> startActivity(ItemDetailActivity.createIntentWithReferer(
                requireContext(), event.itemId, null, event.refererUrl))
            is ChannelEvent.FailureFetchChannel, ChannelEvent.Idle -> Unit
        }
    }
}
