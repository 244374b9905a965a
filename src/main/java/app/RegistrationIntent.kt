package app

import android.content.Context
import android.content.Intent
import app.auth2.ScreenType

/**
 * StartRegistrationActivity.createIntentWithUri's intent, naming the screen by class until it is
 * built: the entry in "route", and the page to return to in "uri" when there is one.
 */
fun registrationIntent(context: Context, route: ScreenType, uri: String? = null): Intent =
    Intent().setClassName(context, "jp.co.ixralia.fril.ui.auth.StartRegistrationActivity")
        .putExtra("route", route)
        .apply { uri?.let { putExtra("uri", it) } }
