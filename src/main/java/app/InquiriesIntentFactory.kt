package app

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The inquiries route (registered in FrilApplication): opens the help menu, which lists the inquiry
 * groups (HelpMenuActivity.IntentFactory.createIntent puts no extras). The screen is named by
 * class, so the route works once HelpMenuActivity is built and declared.
 */
class InquiriesIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        Intent().setClassName(context, "jp.co.ixralia.fril.ui.help.HelpMenuActivity")
}
