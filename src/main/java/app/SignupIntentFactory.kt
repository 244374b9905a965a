package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth2.ScreenType
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity

/**
 * The signup route (registered in FrilApplication for logged-out users): opens the start of
 * registration with the fallback entry ScreenType.Default.
 */
class SignupIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent = StartRegistrationActivity.createIntent(context, ScreenType.Default)
}
