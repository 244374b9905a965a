package app

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The rakuten/openid/connection/registration_form route (registered in FrilApplication for
 * logged-in users): opens the Rakuten ID connection screen with the registration form
 * ("use_registration_form", the extra RakutenIdConnectionActivity reads). The screen is named by
 * class, so the route works once RakutenIdConnectionActivity is built and declared.
 */
class RakutenOpenIdRegistrationFormIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        Intent().setClassName(context, "jp.co.ixralia.fril.ui.auth.rakuten.RakutenIdConnectionActivity")
            .putExtra("use_registration_form", true)
}
