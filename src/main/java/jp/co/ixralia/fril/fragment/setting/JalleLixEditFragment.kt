/*
 * Hosts a Compose screen for editing a list of entries and routes its user actions to a view
 * model. The screen reads the view model's brandListState, and its actions come back through
 * dispatchActions, which sets the loading flag, clears saved state, opens a choice dialog or
 * toggles an entry. Once the view exists, view model events are collected while the view is at
 * least STARTED. Entries are fetched only if the list holds none yet.
 */
package jp.co.ixralia.fril.fragment.setting

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jallelix.JalleLixClickHandler
import jallelix.JalleLixClickListener
import jallelix.JalleLixEditFragmentBase
import javax.inject.Inject
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch
import logging.Logger
import app.itemdetail.JalleLix2
import app.settings.compose.JalleLixAction
import settings.FavoriteBrandEditScreen
import app.theme.FrilTheme
import analytics.TrackingCallback
import analytics.Analytics
import ui.rememberAction

class JalleLixEditFragment : JalleLixEditFragmentBase() {
    @set:Inject
    lateinit var tracker: TrackingCallback

    @set:Inject
    lateinit var analytics: Analytics

    val viewModel: JalleLixViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            FrilTheme.ThemedContent {
                with(viewModel.brandListState) {
                    FavoriteBrandEditScreen(
                        state = this,
                        onAction = rememberAction(this@JalleLixEditFragment::dispatchActions),
                        onRemoveDialogDismissRequest = {
                            selected.value = null
                            setPage(-1)
                        },
                        onRemovePositiveButtonClick = remember(this@JalleLixEditFragment) {
                            JalleLixClickHandler(this@JalleLixEditFragment)
                        },
                    )
                }
            }
        }

        // The view model observes the fragment's own lifecycle, not the view lifecycle used for
        // event collection below.
        lifecycle.addObserver(viewModel)
    }

    private fun dispatchActions(action: JalleLixAction) {
        when (action) {
            JalleLixAction.AddButtonClick -> {
                with(viewModel.savedState) {
                    // Adding resets the stored selection to null and sets loading to true. The
                    // ItemSelected or DismissClick branch sets loading back to false.
                    set<JalleLix2?>("selectJalleLix", null)
                }
                viewModel.brandListState.isLoading.value = true
            }
            is JalleLixAction.ListItemClick -> {
                // The order of the two options fixes the index the listener receives: 0 for edit,
                // 1 for remove. The listener is also given the tapped item, so it can act on it.
                AlertDialog.Builder(requireActivity())
                    .setTitle(action.item.name)
                    .setItems(
                        arrayOf(
                            getString(R.string.favorite_brand_edit),
                            getString(R.string.favorite_brand_remove),
                        ),
                        JalleLixClickListener(
                            this@JalleLixEditFragment,
                            action.item,
                        ),
                    )
                    .show()
            }
            is JalleLixAction.ItemSelected -> {
                // The entry passed to toggleJalleLix is built from the action's index and name.
                viewModel.toggleJalleLix(
                    JalleLix2(action.index, action.name),
                )
                viewModel.brandListState.isLoading.value = false
            }
            is JalleLixAction.DismissClick -> {
                viewModel.brandListState.isLoading.value = false
            }
        }
    }

    override fun onDestroyView() {
        Logger.e("%s: onDestroyView", "JalleLixEditFragment")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Running in the view lifecycle scope stops collection when the view is destroyed. A
        // recreated view then starts a new collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collectEvents(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                this@JalleLixEditFragment,
            )
        }
        // Only load the brands when nothing has been loaded yet.
        if (viewModel.brandListState.getItems().isEmpty()) {
            // Launching in viewModelScope lets the fetch outlive the view and cancels it only when
            // the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.fetchFavoriteBrands() }
        }
    }
}
