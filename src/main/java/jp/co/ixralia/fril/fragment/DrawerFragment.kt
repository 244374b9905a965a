package jp.co.ixralia.fril.fragment

import jp.co.ixralia.fril.ui.itemlist.SellItemListActivity
import jp.co.ixralia.fril.ui.help.HelpMenuActivity
import jp.co.ixralia.fril.ui.itemlist.CommentedItemListActivity
import jp.co.ixralia.fril.ui.likeitemlist.LikedItemListActivity
import jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListActivity
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.settings.SettingsActivity
import android.os.Bundle
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.remember
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.ViewCompositionStrategy
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.host.config.ServerEnvHeaderProvider
import app.fragment.autoCleared
import display.updateWindow
import drawer.BaseFragment
import jp.co.ixralia.fril.databinding.FragmentDrawerBinding
import app.mypage.LoadState2
import app.mypage.MenuScreen
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.balance.BalanceActivity
import jp.co.ixralia.fril.ui.debug.DebugActivity
import jp.co.ixralia.fril.ui.itemlist.DraftItemActivity
import jp.co.ixralia.fril.ui.mylist.RecentlyViewedItemListActivity
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import jp.co.ixralia.fril.ui.webview.WebViewIntentFactory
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
    val viewModel by viewModels<HomeViewModel>()
    /**
     * Cleared with the view lifecycle, so it must only be read between onViewCreated and view
     * destruction.
     */
    private var binding: FragmentDrawerBinding by autoCleared()

    /**
     * Runs on every resume, so the login state and the user data are refreshed each time the
     * drawer comes back into view.
     */
    override fun onResume() {
        super.onResume()
        with(viewModel) {
            val isLoggedIn = userRegistry.isLoggedIn()
            uiState.isLoggedIn.value = isLoggedIn
            if (isLoggedIn) {
                // With no cached user the menu shows LOADING, and with one it shows USER, so the
                // old profile stays visible while the loads below run.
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
        // History is loaded whether or not the user is logged in.
        viewModel.loadHistory()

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
                // Disposes the composition with the view tree lifecycle rather than the
                // fragment's, so it does not outlive the view.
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
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Collects only while the view is at least STARTED, and stops when it drops below
            // that, so events are not handled while the view is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { handleEvent(it) }
            }
        }
        val window = requireActivity().window
        // Called after the content is set up, on the hosting activity's window.
        updateWindow(window, 0.0f)
    }

    /**
     * Every NavigationEvent is matched here and starts its screen; the branches left empty name
     * screens that are not built yet (app.fragment.tasks.DrawerLifecycleCollector opens them).
     */
    private fun handleEvent(event: HomeViewModel.NavigationEvent) {
        when (event) {
            HomeViewModel.NavigationEvent.OpenExhibit -> {}
            HomeViewModel.NavigationEvent.OpenBalance ->
                startActivity(BalanceActivity.createIntent(requireContext()))
            HomeViewModel.NavigationEvent.OpenCommentedItems ->
                startActivity(CommentedItemListActivity.Navigator.createIntent(requireContext(), 2))
            HomeViewModel.NavigationEvent.OpenCoupons ->
                startActivity(WebViewIntentFactory(requireContext(), serverEnvHeaderProvider).createCouponsIntent())
            HomeViewModel.NavigationEvent.OpenSiteList ->
                startActivity(DebugActivity.IntentFactory.createIntent(requireContext()))
            HomeViewModel.NavigationEvent.OpenDrafts ->
                startActivity(DraftItemActivity.Navigator.createIntent(requireContext()))
            HomeViewModel.NavigationEvent.OpenHelp ->
                startActivity(HelpMenuActivity.IntentFactory.createIntent(requireContext()))
            HomeViewModel.NavigationEvent.OpenInvite ->
                startActivity(WebViewIntentFactory(requireContext(), serverEnvHeaderProvider).createTomodachiIntent(true))
            HomeViewModel.NavigationEvent.OpenLikedItems ->
                startActivity(LikedItemListActivity.IntentBuilder.createIntent(requireContext(), 2))
            HomeViewModel.NavigationEvent.OpenPurchaseItems ->
                startActivity(PurchaseItemListActivity.Navigator.createIntent(requireContext()))
            HomeViewModel.NavigationEvent.OpenRakumarutto -> {
                val host = serverEnvHeaderProvider.getServerEnv().hostEnv.webBaseUrl
                val uri = Uri.parse(host).buildUpon().path("/rakumarutto").build()
                // Opened in a custom tab instead of the in-app web view
                CustomTabsIntent.Builder().build().launchUrl(requireContext(), uri)
            }
            HomeViewModel.NavigationEvent.OpenBrowsingHistory ->
                startActivity(RecentlyViewedItemListActivity.IntentFactory.createIntent(requireContext()))
            HomeViewModel.NavigationEvent.OpenSellItems ->
                startActivity(SellItemListActivity.Navigator.createIntent(requireContext()))
            HomeViewModel.NavigationEvent.OpenSettings ->
                startActivity(SettingsActivity.IntentFactory.createIntentDefault(requireContext()))
            is HomeViewModel.NavigationEvent.OpenBelongingList ->
                startActivity(WebViewActivity.IntentFactory.createIntent(requireContext(), event.url, getString(event.titleId)))
            is HomeViewModel.NavigationEvent.OpenIdentityVerification ->
                startActivity(WebViewActivity.IntentFactory.createIntent(requireContext(), event.url))
            is HomeViewModel.NavigationEvent.OpenProfile ->
                startActivity(ProfileActivity.IntentFactory.createIntent(requireContext(), event.userId, event.tabId))
            // The history page is the web view's second page (its sub URL menu).
            is HomeViewModel.NavigationEvent.OpenSalesCommission ->
                startActivity(WebViewActivity.IntentFactory.createIntent(requireContext(), event.url, getString(event.titleId), subUrl = event.historyUrl))
            is HomeViewModel.NavigationEvent.OpenStartRegistration ->
                startActivity(StartRegistrationActivity.IntentFactory.createIntent(requireContext(), event.route))
            is HomeViewModel.NavigationEvent.OpenSuperKangen ->
                startActivity(WebViewActivity.IntentFactory.createIntent(requireContext(), event.url, getString(event.titleId), subUrl = event.faqUrl))
        }
    }

}
