/*
 * Shows the maintenance screen in Compose and handles its single event, NoEvent, by restarting the
 * task at MainActivity and closing itself. The screen gets onEvent as a callback.
 * MaintenanceLauncher builds the intent that opens this activity, with an optional message under
 * the "message" extra key.
 */
package jp.co.ixralia.fril.ui.servicestatus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import dagger.hilt.android.AndroidEntryPoint
import jp.co.ixralia.fril.ui.start.MainActivity
import app.servicestatus.MaintenanceActivityBase
import app.servicestatus.Screen
import app.servicestatus.UiEvent
import app.theme.FrilTheme

@AndroidEntryPoint
class MaintenanceActivity : MaintenanceActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FrilTheme {
                Surface(color = MaterialTheme.colors.background) {
                    Screen(::onEvent)
                }
            }
        }
    }

    private fun onEvent(event: UiEvent) {
        when (event) {
            UiEvent.NoEvent -> {
                startActivity(Intent(this, MainActivity::class.java).apply {
                    // This is the same task reset as in AppUpdateActivity, leaving MainActivity as
                    // the only activity in the task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
                finish()
            }
        }
    }

    object MaintenanceLauncher {
        @JvmStatic
        fun createIntent(context: Context, message: String?) =
            Intent(context, MaintenanceActivity::class.java).apply {
                putExtra("message", message)
            }
    }
}
