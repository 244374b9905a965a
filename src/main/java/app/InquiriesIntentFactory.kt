package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.ui.help.HelpMenuActivity

/**
 * The inquiries route (registered in FrilApplication): opens the help menu, which lists the inquiry
 * groups, by HelpMenuActivity.IntentFactory.createIntent.
 */
class InquiriesIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent = HelpMenuActivity.IntentFactory.createIntent(context)
}
