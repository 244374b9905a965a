/*
 * Turns each matching help action from the view model into an activity launch, serving as the
 * collector that InquiryEventCollector hands to the flow. The action's subtype picks the screen:
 * InquiryActivity's intent factory, an explicit PostInquiryActivity intent carrying a type id, or
 * WebViewActivity for URLs.
 */
package app.support.help

import android.content.Context
import android.content.Intent
import jp.co.ixralia.fril.ui.help.HelpInquiryViewModel
import jp.co.ixralia.fril.ui.help.InquiryActivity
import jp.co.ixralia.fril.ui.setting.PostInquiryActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import kotlinx.coroutines.flow.FlowCollector

class EventNavigator(
    private val activity: InquiryActivity,
) : FlowCollector<HelpInquiryViewModel.HelpAction> {
    override suspend fun emit(value: HelpInquiryViewModel.HelpAction) {
        // Launching from the activity itself, not an application context, means no new-task flag
        // is needed.
        val context: Context = activity
        when (value) {
            is HelpInquiryViewModel.HelpAction.OpenInquiry -> {
                context.startActivity(
                    InquiryActivity.IntentFactory.createIntent(
                        context,
                        value.inquiryGroup,
                        value.item,
                        value.isSeller,
                    ),
                )
            }

            is HelpInquiryViewModel.HelpAction.OpenPostInquiry -> {
                val intent = Intent(context, PostInquiryActivity::class.java)
                // The type id travels only under this string key, so the key must match what
                // PostInquiryActivity reads.
                intent.putExtra("requested_type_id", value.typeId)
                context.startActivity(intent)
            }

            is HelpInquiryViewModel.HelpAction.OpenUrl -> {
                // A null title becomes an empty string, and the three web-view flags pass through
                // from the action unchanged.
                context.startActivity(
                    WebViewActivity.createIntent(
                        context,
                        value.url,
                        value.title.orEmpty(),
                        checkWebViewHistory = value.checkWebPageHistory,
                        checkAlertBeforeClose = value.checkWebViewAlertBeforeClose,
                        handleFileChooser = value.handleWebViewFileChooser,
                    ),
                )
            }
        }
    }
}
