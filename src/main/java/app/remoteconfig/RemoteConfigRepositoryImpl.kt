/*
 * Reads the value for a key from the Firebase Remote Config singleton as a string and parses it
 * with the key's own parser.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.co.ixralia.fril.model.remoteconfig.RemoteConfigKey
import jp.co.ixralia.fril.model.remoteconfig.RemoteConfigRepository
import logging.Logger

class RemoteConfigRepositoryImpl : RemoteConfigRepository {
    override fun <T> getOrDefault(key: RemoteConfigKey<T>): T {
        val value = FirebaseRemoteConfig.getInstance().getString(key.name)
        // Any parse exception is logged and replaced by the key's default.
        return runCatching { key.parse(value) }
            .onFailure { Logger.error(it, "Failed to parse remote config value ${key.name}: $value") }
            .getOrElse { key.defaultValue }
    }
}
