/*
 * Hosts the campaign detail screen in Compose: CampaignContent renders
 * CampaignDetailViewModel.uiState and reports clicks as CampaignDetailEvent values.
 * dispatchClickActions turns each event into tracking calls and CampaignDetailEffect values sent
 * on the view model's effectChannel, while viewModel.effects is handed to CampaignEventCollector
 * in lifecycleScope with the STARTED state. A few events act here directly: the policy page starts
 * WebViewActivity, NavigateUp finishes the activity and DetailTerms flips a dismissed flag in the
 * UI state.
 */
package jp.co.ixralia.fril.ui.itemdetail.campaign

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.auth2.ScreenType
import app.campaign.CampaignEventCollector
import app.campaign.GeneratedComponentActivity
import app.common2.throttleFunction1
import app.theme.FrilTheme
import analytics.ClickEvent
import dagger.hilt.android.AndroidEntryPoint
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignDetailViewModel.CampaignDetailEffect
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import kotlinx.coroutines.launch
import java.net.URL

@AndroidEntryPoint
class TelsaNoCampaignActivity : GeneratedComponentActivity() {
    private val viewModel: CampaignDetailViewModel by viewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    internal var dialog: androidx.appcompat.app.AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val state = viewModel.uiState
            FrilTheme {
                Surface(
                    color = MaterialTheme.colors.background,
                ) {
                    CampaignContent(
                        uiState = state,
                        onAction = throttleFunction1(::dispatchClickActions),
                    )
                }
            }
        }

        lifecycleScope.launch {
            CampaignEventCollector(this@TelsaNoCampaignActivity, Lifecycle.State.STARTED, viewModel.effects, this@TelsaNoCampaignActivity).collect()
        }

        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    private fun dispatchClickActions(action: CampaignDetailEvent) {
        when (action) {
            is CampaignDetailEvent.KaimawariEntry -> {
                val url = action.url
                val name = action.unenteredName
                val vm = viewModel
                // A logged-out user is sent to registration with TelsaNoCampaign as the route;
                // no click event is tracked in that case.
                if (!vm.userRegistry.isLoggedIn()) {
                    vm.effectChannel.trySend(
                        CampaignDetailEffect.StartRegistration(
                            route = ScreenType.TelsaNoCampaign,
                        ),
                    )
                    return
                }
                vm.googleAnalyticsTracker.onItem(
                    ClickEvent.ClickRewardDetailCampaignEntry(
                        title = name,
                        url = url,
                    ),
                )
                // Links on the same host as the configured web base URL open in the in-app WebView
                // and all others in the browser; a url whose host differs from that of
                // hostEnv.webBaseUrl yields Browser. A malformed address makes URL throw
                // MalformedURLException here.
                val host = URL(vm.hostEnv.webBaseUrl).host
                if (host != URL(url).host) {
                    vm.effectChannel.trySend(CampaignDetailEffect.Browser(url))
                } else {
                    vm.effectChannel.trySend(CampaignDetailEffect.WebView(url))
                }
            }

            is CampaignDetailEvent.RakumaEntry -> {
                val url = action.url
                val name = action.name
                val vm = viewModel
                // Same login gate as the entry branch above, also without tracking.
                if (!vm.userRegistry.isLoggedIn()) {
                    vm.effectChannel.trySend(
                        CampaignDetailEffect.StartRegistration(
                            route = ScreenType.TelsaNoCampaign,
                        ),
                    )
                    return
                }
                vm.googleAnalyticsTracker.onItem(
                    ClickEvent.ClickRewardDetailCampaignEntry(
                        title = name,
                        url = url,
                    ),
                )
                // Unlike the other entry, this link always opens in the WebView, whatever its
                // host.
                vm.effectChannel.trySend(CampaignDetailEffect.WebView(url))
            }

            CampaignDetailEvent.PointHistory -> {
                viewModel.googleAnalyticsTracker.onItem(ClickEvent.ClickRewardDetailRakutenPointclub)
                // The point history page always opens in the external browser, with no login
                // check.
                viewModel.effectChannel.trySend(
                    CampaignDetailEffect.Browser(
                        url = "https://point.valvilio.co.jp/history",
                    ),
                )
            }

            is CampaignDetailEvent.SuperKangenPolicy -> {
                // Opened directly with an intent rather than through effectChannel, titled with
                // the super_kangen string.
                startActivity(
                    WebViewActivity.createIntent(
                        this,
                        action.url,
                        getString(R.string.super_kangen),
                    ),
                )
            }

            CampaignDetailEvent.NavigateUp -> finish()

            CampaignDetailEvent.DetailTerms -> {
                viewModel.googleAnalyticsTracker.onItem(ClickEvent.ClickRewardDetailNoticeDetail)
                // Each click toggles isDismissed, so two clicks restore its earlier value.
                val current = viewModel.uiState.isDismissed.value
                viewModel.uiState.isDismissed.value = !current
            }
        }
    }
}
