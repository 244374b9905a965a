package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth2.ScreenType

/**
 * The signup route (registered in FrilApplication for logged-out users): opens the start of
 * registration with the fallback entry ScreenType.Default, with the extra
 * StartRegistrationActivity.IntentFactory.createIntent puts. The screen is named by class, so the
 * route works once StartRegistrationActivity is built and declared.
 */
class SignupIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        Intent().setClassName(context, "jp.co.ixralia.fril.ui.auth.StartRegistrationActivity")
            .putExtra("route", ScreenType.Default)
}
