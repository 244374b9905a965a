/*
 * Runs an update check through the service status repository and, depending on the label kind
 * returned, replaces the whole task with another screen. A TitleLabel opens MaintenanceActivity
 * and a BodyLabel opens AppUpdateActivity, each given the label's text. Any other value, including
 * null, leaves the current screen open, and a failure is only logged.
 */
package app.start

import android.content.Intent
import app.model.Label
import jp.co.ixralia.fril.ui.servicestatus.AppUpdateActivity
import jp.co.ixralia.fril.ui.servicestatus.MaintenanceActivity
import jp.co.ixralia.fril.ui.start.MainActivity
import logging.Logger

class ServiceStatusCheckLambda(private val activity: MainActivity) {
    suspend fun invoke() {
        val checkForUpdate = activity.serviceStatusRepository.checkForUpdate(true)
        if (checkForUpdate.isSuccess) {
            val value = checkForUpdate.getOrNull()
            if (value is Label.TitleLabel) {
                val maintenanceLauncher = MaintenanceActivity.MaintenanceLauncher
                val context = activity
                val updateVersionLabel = value.text
                val intent = maintenanceLauncher.createIntent(context, updateVersionLabel)
                // NEW_TASK with CLEAR_TASK removes every activity already in the task, so back
                // cannot return to the app; finish() also ends this activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                activity.finish()
            } else if (value is Label.BodyLabel) {
                val appUpdateLauncher = AppUpdateActivity.AppUpdateLauncher
                val context = activity
                val textUpdateVersionText = value.text
                val intent = appUpdateLauncher.createIntent(context, textUpdateVersionText)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                activity.finish()
            }
        }
        val exception = checkForUpdate.exceptionOrNull()
        if (exception != null) {
            Logger.error(exception)
        }
    }
}
