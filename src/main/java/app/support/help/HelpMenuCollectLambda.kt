/*
 * Turns each HelpViewModel.HelpEvent from the flow into a UI side effect: starting an activity,
 * opening an external viewer or showing a toast. Collection runs inside repeatOnLifecycle, so it
 * is active only while the lifecycle of activity is at least state. It is cancelled when the
 * lifecycle drops below that state and starts a fresh collect each time it returns.
 */
package app.support.help

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.auth2.ScreenType
import app.intent.IntentResolver
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.help.HelpMenuActivity
import jp.co.ixralia.fril.ui.help.HelpViewModel
import jp.co.ixralia.fril.ui.help.InquiryActivity
import jp.co.ixralia.fril.ui.itemlist.TransactionItemListActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import kotlinx.coroutines.flow.Flow
import logging.Logger

/**
 * The lifecycle comes from activity, while every launch and toast uses hostActivity as its
 * Context.
 */
internal suspend fun HelpMenuCollectLambda(
    activity: HelpMenuActivity,
    state: Lifecycle.State,
    flow: Flow<HelpViewModel.HelpEvent>,
    hostActivity: HelpMenuActivity
) {
    // repeatOnLifecycle suspends the caller until the lifecycle is destroyed, so this function
    // does not return while the screen is alive.
    activity.lifecycle.repeatOnLifecycle(state) {
        flow.collect { event ->
            val context: Context = hostActivity

            when (event) {
                is HelpViewModel.HelpEvent.OpenUrl -> {
                    // A null title becomes an empty string before it reaches WebViewActivity.
                    context.startActivity(
                        WebViewActivity.createIntent(
                            context,
                            event.url,
                            title = event.title.orEmpty()
                        )
                    )
                }

                is HelpViewModel.HelpEvent.OpenUrlIntent -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                    // Launches only if IntentResolver.canResolve approves the intent; otherwise
                    // the event is dropped with a warning log rather than calling startActivity
                    // with nothing to handle it.
                    if (IntentResolver.canResolve(context, intent)) {
                        context.startActivity(intent)
                    } else {
                        Logger.w("there aren't any apps to handle the intent")
                    }
                }

                is HelpViewModel.HelpEvent.OpenInquiry -> {
                    // The inquiry is passed with the two remaining arguments set to null.
                    context.startActivity(InquiryActivity.createIntent(context, event.inquiry, null, null))
                }

                is HelpViewModel.HelpEvent.OpenTransactionItem -> {
                    // The inquiry travels as the "inquiryGroup" extra, so the receiving screen
                    // must read that exact key.
                    context.startActivity(
                        Intent(context, TransactionItemListActivity::class.java).putExtra(
                            "inquiryGroup",
                            event.inquiry
                        )
                    )
                }

                is HelpViewModel.HelpEvent.RefreshEvent -> {
                    // RefreshEvent opens StartRegistrationActivity tagged with
                    // ScreenType.HelpMenu.
                    context.startActivity(
                        StartRegistrationActivity.createIntent(
                            context,
                            ScreenType.HelpMenu
                        )
                    )
                }

                is HelpViewModel.HelpEvent.ShowToast -> {
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }

                is HelpViewModel.HelpEvent.DismissEvent -> {
                    // DismissEvent opens the library's open-source licenses list.
                    context.startActivity(Intent(context, OssLicensesMenuActivity::class.java))
                }
            }
        }
    }
}
