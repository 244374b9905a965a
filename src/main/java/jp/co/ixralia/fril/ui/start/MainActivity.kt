package jp.co.ixralia.fril.ui.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import app.auth2.ScreenType
import app.binding.MainBinding
import app.fcm.FcmTokenRegistry
import app.pkginfo.AppUpdateChecker
import app.start.ContentPaddingTask
import app.start.MainActivityBase
import app.start.MainBindingFactory
import app.start.SearchResultHandler
import app.start.ServiceStatusCheckLambda
import app.start.ValueConsumer
import com.google.firebase.messaging.FirebaseMessaging
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ds.GuestFcmTokenRegistry
import kotlinx.coroutines.launch
import user.UserRegistry

/**
 * The main screen. The route it opens on travels as the "route" extra, read back by
 * app.start.IntentRouteProvider.
 */
class MainActivity : MainActivityBase() {
    lateinit var binding: MainBinding
    lateinit var serviceStatusRepository: AppUpdateChecker
    lateinit var userRegistry: UserRegistry
    lateinit var fcmTokenRegistry: FcmTokenRegistry
    lateinit var guestFcmTokenRegistry: GuestFcmTokenRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_main, null) as DrawerLayout
        setContentView(root)
        binding = MainBindingFactory.bind(root)
        setSupportActionBar(binding.toolbar)
        binding.bottomNav.post(ContentPaddingTask(this))
        // Maintenance or a required update replaces the main screen.
        lifecycleScope.launch { ServiceStatusCheckLambda(this@MainActivity).invoke() }
        // The push token is registered for the user, or for the guest while no one is logged in.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(ValueConsumer(SearchResultHandler(this)))
    }

    companion object Companion {
        @JvmField
        val companion: Companion = this

        fun newIntent(context: Context, route: ScreenType?): Intent =
            Intent(context, MainActivity::class.java).putExtra("route", route)
    }
}
