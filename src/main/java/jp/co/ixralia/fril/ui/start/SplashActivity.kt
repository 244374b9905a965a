package jp.co.ixralia.fril.ui.start

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.start.SplashActivityBase
import app.start.SplashReadyCheck

/**
 * The launcher: hands the launch intent's deep link (and its extras, read by a main screen it creates) on to the main
 * screen and closes.
 */
class SplashActivity : SplashActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The system splash screen stays on until this screen closes, so no blank frame shows.
        installSplashScreen().setKeepOnScreenCondition(SplashReadyCheck())
        super.onCreate(savedInstanceState)
        // An open main screen is brought forward and given the link (onNewIntent) rather than stacked.
        val main = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent?.let { launch ->
            main.data = launch.data
            launch.extras?.let { main.putExtras(it) }
        }
        startActivity(main)
        finish()
    }
}
