package jp.co.ixralia.fril.ui.start

import android.content.Context
import android.content.Intent
import app.auth2.ScreenType
import app.start.MainActivityBase

/**
 * The main screen. The route it opens on travels as the "route" extra, read back by
 * app.start.IntentRouteProvider.
 */
class MainActivity : MainActivityBase() {
    companion object Companion {
        @JvmField
        val companion: Companion = this

        fun newIntent(context: Context, route: ScreenType?): Intent =
            Intent(context, MainActivity::class.java).putExtra("route", route)
    }
}
