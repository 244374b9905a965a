/*
 * Opens a fixed FAQ page in the in-app web view on click, titled from string resources.
 */
package balance.ui

import android.view.View
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.balance.EditBankAccountActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity

class OpenBankHelpListener(
    private val activity: EditBankAccountActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Read on each click, so the URL follows the current server environment.
        val openBankPath = "${activity.serverEnvRepository.getServerEnv().hostEnv.faqBaseUrl}/9745"
        val title = activity.getString(R.string.balance_edit_bank_account_open_bank_title)
        activity.startActivity(WebViewActivity.createIntent(activity, openBankPath, title))
    }
}
