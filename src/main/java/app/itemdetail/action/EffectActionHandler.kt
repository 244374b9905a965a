/*
 * Turns each ItemDetailViewModel Effect into an action on the hosting ItemDetailActivity: opening
 * the campaign, registration or web view screens, showing another item, or forcing a refresh. It
 * implements i_2<Effect> through the suspending c, so it acts only when something calls c, and
 * every branch runs against the single activity given at construction.
 */
package app.itemdetail.action

import android.content.Intent
import ch.i_2
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel.Effect
import jp.co.ixralia.fril.ui.itemdetail.campaign.TelsaNoCampaignActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity

class EffectActionHandler(
    private val activity: ItemDetailActivity
) : i_2<Effect> {
    override suspend fun c(value: Effect) {
        when (value) {
            is Effect.OpenTelsaNoCampaign -> {
                val intent = Intent(activity, TelsaNoCampaignActivity::class.java).apply {
                    // TelsaNoCampaignActivity reads the item under the "itemId" extra key; both
                    // sides must use the same key.
                    putExtra("itemId", value.itemId)
                }
                activity.startActivity(intent)
            }
            is Effect.OpenRegistration -> {
                // The registration intent comes from StartRegistrationActivity.createIntent, which
                // receives the effect's source.
                activity.startActivity(StartRegistrationActivity.createIntent(activity, value.source))
            }
            is Effect.Refresh -> {
                // needsRefresh is set before refresh() runs, so anything refresh() reads already
                // sees the flag as true.
                activity.needsRefresh = true
                activity.refresh()
            }
            is Effect.OpenReportPage -> {
                // The report and info branches both open WebViewActivity with the effect's url and
                // differ only in the string resource used as the page title.
                val intent = WebViewActivity.createIntent(
                        activity,
                        value.url,
                        // page title
                        activity.getString(2131953105)
                )
                activity.startActivity(intent)
            }
            is Effect.OpenInfoPage -> {
                val intent = WebViewActivity.createIntent(
                        activity,
                        value.url,
                        // page title
                        activity.getString(2131951686)
                )
                activity.startActivity(intent)
            }
            is Effect.ShowItem -> {
                ItemDetailActivity.showItem(activity, value.item, 0)
            }
        }
    }
}
