/*
 * Turns campaign-detail effects from a flow into navigation, dialogs and toasts on the host
 * activity. Collection is tied to the lifecycle of activity: repeatOnLifecycle runs the collector
 * while that lifecycle is at least minState, cancels it when the state drops below, and starts a
 * fresh collection when it comes back. Each effect is acted on through hostActivity, whose dialog
 * field is state shared by both CampaignsError branches.
 */
package app.campaign

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.messaging.resolve
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignDetailViewModel
import jp.co.ixralia.fril.ui.itemdetail.campaign.TelsaNoCampaignActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CampaignEventCollector(
    private val activity: TelsaNoCampaignActivity,
    private val minState: Lifecycle.State,
    private val eventFlow: Flow<CampaignDetailViewModel.CampaignDetailEffect>,
    private val hostActivity: TelsaNoCampaignActivity
) {

    /**
     * Does not return until the lifecycle is destroyed, because repeatOnLifecycle suspends until
     * then.
     */
    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(minState) {
            eventFlow.collect(object : FlowCollector<CampaignDetailViewModel.CampaignDetailEffect> {
                override suspend fun emit(effect: CampaignDetailViewModel.CampaignDetailEffect) {
                    when (effect) {
                        is CampaignDetailViewModel.CampaignDetailEffect.Browser -> {
                            hostActivity.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(effect.url))
                            )
                        }
                        is CampaignDetailViewModel.CampaignDetailEffect.WebView -> {
                            hostActivity.startActivity(
                                    WebViewActivity.IntentFactory.createIntent(hostActivity, effect.url)
                            )
                        }
                        is CampaignDetailViewModel.CampaignDetailEffect.StartRegistration -> {
                            hostActivity.startActivity(
                                    StartRegistrationActivity.IntentFactory.createIntent(hostActivity, effect.route)
                            )
                        }
                        is CampaignDetailViewModel.CampaignDetailEffect.CampaignsError -> {
                            if (effect.canNotEntry) {
                                val message = hostActivity.getString(2131952086)
                                // The dialog is shown only when none is open, so repeated errors
                                // do not stack dialogs.
                                if (hostActivity.dialog == null) {
                                    hostActivity.dialog = AlertDialog.Builder(hostActivity)
                                            .setMessage(message)
                                            .setPositiveButton(2131952690, FinishOnClickListener(hostActivity))
                                            .setOnDismissListener { if (hostActivity.dialog === it) hostActivity.dialog = null }
                                            .show()
                                }
                            } else {
                                // A CampaignsError without canNotEntry closes any entry dialog
                                // that is open and forgets it.
                                hostActivity.dialog?.dismiss()
                                hostActivity.dialog = null
                            }
                        }
                        is CampaignDetailViewModel.CampaignDetailEffect.FetchError -> {
                            // The toast belongs to the application window, so it stays on screen
                            // after finish closes the activity.
                            Toast.makeText(hostActivity, effect.uiString.resolve(hostActivity), Toast.LENGTH_SHORT)
                                    .show()
                            hostActivity.finish()
                        }
                    }
                }
            })
        }
    }
}
