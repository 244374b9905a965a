/*
 * Hosts the app-update screen in Compose and turns the screen's events into navigation. Continuing
 * restarts the task at MainActivity, the store event opens this app's store listing, and the
 * maintenance event hands its message over to MaintenanceActivity. The screen receives onEvent as
 * a callback, so every navigation decision lives in the when block below. AppUpdateLauncher builds
 * the intent that opens this activity, with its message under the "message" extra key.
 */
package jp.co.ixralia.fril.ui.servicestatus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.core.net.toUri
import dagger.hilt.android.AndroidEntryPoint
import jp.co.ixralia.fril.ui.start.MainActivity
import app.servicestatus.AppUpdateActivityBase
import app.servicestatus.ServiceStatusScreen
import app.theme.FrilTheme
import app.intent.IntentResolver

@AndroidEntryPoint
class AppUpdateActivity : AppUpdateActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FrilTheme {
                Surface(color = MaterialTheme.colors.background) {
                    ServiceStatusScreen(::onEvent)
                }
            }
        }
    }

    private fun onEvent(event: AppUpdateScreenEvent) {
        when (event) {
            AppUpdateScreenEvent.Proceed -> {
                startActivity(Intent(this, MainActivity::class.java).apply {
                    // Clearing the task makes MainActivity the only root, so Back cannot return to
                    // this screen or anything below it.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
                finish()
            }
            AppUpdateScreenEvent.OpenStore -> {
                val marketIntent = Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=$packageName".toUri()
                ).setPackage("com.android.vending")

                // Tries the intent pinned to the store app first; the else branch covers devices
                // where nothing resolves it.
                if (IntentResolver.canResolve(this, marketIntent)) {
                    startActivity(marketIntent)
                } else {
                    // Play ストアアプリで開けない場合は Web 版のストアページを開く
                    startActivity(Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$packageName".toUri()
                    ))
                }
            }
            is AppUpdateScreenEvent.OpenMaintenance -> {
                startActivity(Intent(this, MaintenanceActivity::class.java).apply {
                    // Uses the same "message" key that both launchers write, passing on the text
                    // carried by the event.
                    putExtra("message", event.message)
                })
                finish()
            }
        }
    }

    object AppUpdateLauncher {
        @JvmStatic
        fun createIntent(context: Context, message: String) =
            Intent(context, AppUpdateActivity::class.java).apply {
                putExtra("message", message)
            }
    }
}
