/*
 * Opens a URL string in a Custom Tab launched from the balance activity, built with default
 * builder settings.
 */
package balance.ui

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import jp.co.ixralia.fril.ui.balance.BalanceActivity

class BalanceUriOpener(private val activity: BalanceActivity) : (String) -> Unit {

    override fun invoke(url: String) {
        CustomTabsIntent.Builder().build().launchUrl(
            activity,
            Uri.parse(url)
        )
    }
}
