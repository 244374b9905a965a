package app.component

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import jp.co.ixralia.fril.FrilApplication

/**
 * Starts Adjust once the GA4 app instance id lookup completes: target is the application and extra
 * the Adjust app token.
 */
class StartupTask(val target: Any, val extra: Any) : OnCompleteListener<String> {

   /**
    * The app instance id, when present, is added before Adjust.onCreate so that session carries
    * it.
    */
   override fun onComplete(task: Task<String>) {
        (if (task.isSuccessful) task.result as String? else null)?.let {
            Adjust.addSessionPartnerParameter(
                "app_instance_id",
                it
            )
        }
        val application = target as FrilApplication
        val config = AdjustConfig(
            application,
            extra as String,
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )
        config.setOnAttributionChangedListener(AdjustAttributionListener(application))

        com.adjust.sdk.Adjust.onCreate(config)
   }
}
