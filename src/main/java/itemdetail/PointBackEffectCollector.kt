package itemdetail

import android.content.Intent
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.itemdetail.TelsaNoCampaignViewModel.TelsaNoCampaignAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * The point-back campaign widget's actions: registration, the campaign screen, help and linked
 * pages in the web view; an item no longer on sale is loaded again.
 */
internal class PointBackEffectCollector(private val activity: ItemDetailActivity) : FlowCollector<TelsaNoCampaignAction> {
    override suspend fun emit(value: TelsaNoCampaignAction) {
        when (value) {
            is TelsaNoCampaignAction.OpenRegistration ->
                activity.startActivity(StartRegistrationActivity.createIntent(activity, value.route))
            // The campaign screen is opened by name, with the item it is about.
            is TelsaNoCampaignAction.OpenTelsaNoInfo -> activity.startActivity(
                Intent().setClassName(activity, "jp.co.ixralia.fril.ui.itemdetail.campaign.TelsaNoCampaignActivity")
                    .putExtra("itemId", value.itemId)
            )
            is TelsaNoCampaignAction.OpenAuthenticityWithWebView -> activity.openWebView(value.url, value.titleId)
            is TelsaNoCampaignAction.OpenSafetyEffortWithWebView -> activity.openWebView(value.url, value.titleId)
            is TelsaNoCampaignAction.OpenAdditionalLink -> activity.openWebView(value.url, 0)
            TelsaNoCampaignAction.TelsaNoCampaignUpdate -> activity.reload()
        }
    }
}
