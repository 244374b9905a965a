/*
 * Completion callback for the App Set ID lookup. It stores the ID on success or logs the failure,
 * then in either case submits AdIdTask to continue startup.
 */
package analytics2

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class AppSetIdListener (
    private val client: AnalyticsClient2
) : OnCompleteListener<AppSetIdInfo> {
    override fun onComplete(task: Task<AppSetIdInfo>) {
        if (task.isSuccessful)
            client.appSetId = task.result.id
        else
            client.logger.logError(task.exception, "Retrieving Google App Set ID failed")

        client.executor.submit(AdIdTask(client))
    }
}
