/*
 * Draws the drawer menu in Compose from the view model's shared uiState, refreshes login-dependent
 * data on every resume, and collects navigation events for as long as the view exists. onResume
 * writes the login flag and load status into viewModel.uiState, which the MenuScreen set up in
 * onViewCreated reads. Taps go to MyPageMenuKeyHandler, which sends NavigationEvents on
 * viewModel.navigationEvent. The coroutine started in onViewCreated drains that channel on the
 * view lifecycle's scope. The binding is assigned in onViewCreated and held through autoCleared,
 * so it is only meant to be read between view creation and view destruction.
 */
package jp.co.ixralia.fril.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.host.config.ServerEnvHeaderProvider
import app.fragment.autoCleared
import app.fragment.tasks.DrawerLifecycleCollector
import display.updateWindow
import drawer.BaseFragment
import jp.co.ixralia.fril.databinding.FragmentDrawerBinding
import app.mypage.LoadState2
import app.mypage.MenuScreen
import jp.co.ixralia.fril.R
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.theme.FrilTheme
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Drawer menu fragment: the view is a Compose menu whose taps go through MyPageMenuKeyHandler, and
 * navigation comes back as events on viewModel.navigationEvent.
 */
class DrawerFragment : BaseFragment(R.layout.fragment_drawer) {
    lateinit var serverEnvHeaderProvider: ServerEnvHeaderProvider
    /**
     * viewModels scopes one HomeViewModel to this fragment, and it outlives configuration changes.
     * onResume, the menu handler and the event flow all share this instance, so uiState and
     * navigationEvent stay the same across view recreation.
     */
    val viewModel by viewModels<HomeViewModel>()
    private var binding: FragmentDrawerBinding by autoCleared()

    /**
     * Runs on every resume, so coming back to the drawer reloads its data. The status is LOADING
     * when no user is cached and USER when one is, so a cached profile stays on screen while the
     * four loads below refresh it. When logged out, none of the four loads start and the status is
     * left as it was.
     */
    override fun onResume() {
        super.onResume()
        with(viewModel) {
            val isLoggedIn = userRegistry.isLoggedIn()
            uiState.isLoggedIn.value = isLoggedIn
            if (isLoggedIn) {
                if (user == null) {
                    updateStatus(LoadState2.LOADING)
                } else {
                    updateStatus(LoadState2.USER)
                }
                loadUserProfile()
                refreshStatus()
                refreshPriceSum()
                loadUnreadNotificationCount()
            }
        }
        // The cash-back configs are loaded whether or not the user is logged in.
        viewModel.loadCashBackConfigs()

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDrawerBinding.bind(view)
        val drawerMenuUiState = viewModel.uiState
        with(binding) {
            composeView.apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, not when
                // the fragment is. This matches the view-scoped binding, so a fragment kept on the
                // back stack rebuilds its composition with its next view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    FrilTheme {
                        Surface(
                            color = MaterialTheme.colors.background
                        ) {
                            MenuScreen(
                                uiState = drawerMenuUiState,
                                onClick = remember(viewModel) { MyPageMenuKeyHandler(viewModel) }
                            )
                        }
                    }
                }
            }
        }
        // The flow is built from viewModel.navigationEvent, so each event is taken by one collector only.
        val events = viewModel.navigationEvent.receiveAsFlow()
        // The view lifecycle's scope cancels this coroutine when the view is destroyed. A
        // recreated view therefore starts a fresh collector instead of adding a second one next to
        // an old one.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            DrawerLifecycleCollector(owner, Lifecycle.State.STARTED, events, this@DrawerFragment).collect()
        }
        val window = requireActivity().window
        updateWindow(window, 0.0f)
    }

    private fun handleEvent(event: HomeViewModel.NavigationEvent) {
        when (event) {
            HomeViewModel.NavigationEvent.OpenExhibit -> {}
            HomeViewModel.NavigationEvent.OpenBalance -> {}
            HomeViewModel.NavigationEvent.OpenCommentedItems -> {}
            HomeViewModel.NavigationEvent.OpenCoupons -> {}
            HomeViewModel.NavigationEvent.OpenSiteList -> {}
            HomeViewModel.NavigationEvent.OpenDrafts -> {}
            HomeViewModel.NavigationEvent.OpenHelp -> {}
            HomeViewModel.NavigationEvent.OpenInvite -> {}
            HomeViewModel.NavigationEvent.OpenLikedItems -> {}
            HomeViewModel.NavigationEvent.OpenPurchaseItems -> {}
            HomeViewModel.NavigationEvent.OpenRakumarutto -> {}
            HomeViewModel.NavigationEvent.OpenBrowsingHistory -> {}
            HomeViewModel.NavigationEvent.OpenSellItems -> {}
            HomeViewModel.NavigationEvent.OpenSettings -> {}
            is HomeViewModel.NavigationEvent.OpenBelongingList -> {}
            is HomeViewModel.NavigationEvent.OpenIdentityVerification -> {}
            is HomeViewModel.NavigationEvent.OpenProfile -> {}
            is HomeViewModel.NavigationEvent.OpenSalesCommission -> {}
            is HomeViewModel.NavigationEvent.OpenStartRegistration -> {}
            is HomeViewModel.NavigationEvent.OpenSuperKangen -> {}
        }
    }

}
