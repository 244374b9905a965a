/*
 * Logs the result of a Remote Config fetch task, then registers a config update listener.
 */
package app.component

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber

class RemoteConfigFetchListener(val config: FirebaseRemoteConfig): OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // Logs true only when the task succeeded and its result is true. Short-circuiting keeps
        // result from being read after a failure.
        Timber.d(
            "[RemoteConfig] Fetch result: %s",
            task.isSuccessful && task.result as Boolean
        )

        task.exception?.let {
            Timber.e(it)
        }

        // This runs on every completion, whether the fetch succeeded or failed.
        config.addOnConfigUpdateListener(RemoteConfigListener(config))
    }
}
