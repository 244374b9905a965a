/*
 * Bridges real-time remote config updates into the active config by calling activate from onUpdate
 * on the FirebaseRemoteConfig it was built with.
 */
package app.component

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import timber.log.Timber

/**
 * Logs remote config update errors and updated keys, then applies the cached configs.
 */
internal class RemoteConfigListener(
    private val remoteConfig: FirebaseRemoteConfig,
) : ConfigUpdateListener {
    override fun onError(error: FirebaseRemoteConfigException) {
        Timber.e(error)
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        Timber.d("[RemoteConfig] Updated keys: %s", configUpdate.updatedKeys)
        // activate returns a Task that is not awaited, so onUpdate returns before activation has
        // finished.
        remoteConfig.activate()
    }
}
