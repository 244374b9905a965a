package jp.co.ixralia.fril.ui.start

import android.content.Intent
import android.os.Bundle
import app.start.SplashActivityBase

/**
 * The launcher: hands the launch intent's deep link and extras on to the main screen and closes.
 */
class SplashActivity : SplashActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val main = Intent(this, MainActivity::class.java)
        intent?.let { launch ->
            main.data = launch.data
            launch.extras?.let { main.putExtras(it) }
        }
        startActivity(main)
        finish()
    }
}
