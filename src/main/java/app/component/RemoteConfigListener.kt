package app.component

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Logs remote config update errors and updated keys, then applies the cached configs.
 */
internal class RemoteConfigListener(
    private val dependencies: da.i_2,
) : ConfigUpdateListener {
    override fun onError(error: FirebaseRemoteConfigException) {
        tj.a_2.c.i(error)
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        tj.a_2.a("[RemoteConfig] Updated keys: %s", configUpdate.updatedKeys)
        val firstTask = dependencies.c.b()
        val secondTask = dependencies.d.b()
        M7.k_2.g(
            firstTask,
            secondTask,
        ).k(
            dependencies.b,
            da.f_2(
                dependencies,
                firstTask,
                secondTask,
            ),
        )
    }
}
