package jp.co.ixralia.fril.ui.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import app.auth2.ScreenType
import app.binding.MainBinding
import app.start.ContentPaddingTask
import app.start.MainActivityBase
import app.start.MainBindingFactory
import jp.co.ixralia.fril.R

/**
 * The main screen. The route it opens on travels as the "route" extra, read back by
 * app.start.IntentRouteProvider.
 */
class MainActivity : MainActivityBase() {
    lateinit var binding: MainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_main, null) as DrawerLayout
        setContentView(root)
        binding = MainBindingFactory.bind(root)
        setSupportActionBar(binding.toolbar)
        binding.bottomNav.post(ContentPaddingTask(this))
    }

    companion object Companion {
        @JvmField
        val companion: Companion = this

        fun newIntent(context: Context, route: ScreenType?): Intent =
            Intent(context, MainActivity::class.java).putExtra("route", route)
    }
}
