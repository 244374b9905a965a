package jp.co.ixralia.fril.ui.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import app.auth2.ScreenType
import app.binding.MainBinding
import app.start.ContentPaddingTask
import app.start.MainActivityBase
import app.start.MainBindingFactory
import app.start.ServiceStatusCheckLambda
import app.pkginfo.AppUpdateChecker
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch

/**
 * The main screen. The route it opens on travels as the "route" extra, read back by
 * app.start.IntentRouteProvider.
 */
class MainActivity : MainActivityBase() {
    lateinit var binding: MainBinding
    lateinit var serviceStatusRepository: AppUpdateChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_main, null) as DrawerLayout
        setContentView(root)
        binding = MainBindingFactory.bind(root)
        setSupportActionBar(binding.toolbar)
        binding.bottomNav.post(ContentPaddingTask(this))
        // Maintenance or a required update replaces the main screen.
        lifecycleScope.launch { ServiceStatusCheckLambda(this@MainActivity).invoke() }
    }

    companion object Companion {
        @JvmField
        val companion: Companion = this

        fun newIntent(context: Context, route: ScreenType?): Intent =
            Intent(context, MainActivity::class.java).putExtra("route", route)
    }
}
