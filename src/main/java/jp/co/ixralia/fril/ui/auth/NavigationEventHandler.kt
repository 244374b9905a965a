/*
 * Maps each UserRegistrationEffect to a UI step on the given registration activity. A message
 * shows an alert whose only button simply closes it. Information opens the verification activity
 * through the activity's result launcher, passing the data under "user_registration_information".
 * A URL opens WebViewActivity with its resolved title.
 */
package jp.co.ixralia.fril.ui.auth

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.messaging.resolve
import jp.co.ixralia.fril.ui.webview.WebViewActivity

internal class NavigationEventHandler(
    private val receiver: UserRegistrationActivity
) : (UserRegistrationEffect) -> Unit {

    override fun invoke(effect: UserRegistrationEffect) {
        when (effect) {
            is UserRegistrationEffect.ShowMessage -> {
                AlertDialog.Builder(receiver).apply {
                    setMessage(effect.message.resolve(receiver))
                    setPositiveButton(2131952690, null)
                }.create().show()
            }

            is UserRegistrationEffect.ShowInformation -> {
                // Uses the activity's launcher rather than startActivity, so the verification
                // screen's result comes back to the registration activity.
                receiver.registrationResultLauncher.launch(
                    Intent(receiver, UserRegistrationVerificationActivity::class.java).apply {
                        putExtra("user_registration_information", effect.information)
                    }
                )
            }

            is UserRegistrationEffect.OpenUrl -> receiver.startActivity(
                WebViewActivity.createIntent(receiver, effect.url, effect.title.resolve(receiver))
            )
        }
    }
}
