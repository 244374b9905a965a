/*
 * Persists DebugPreferences in a DataStore file as a SettingsProto message, storing only the local
 * server config. Writing maps the config into protobuf builders through the generated DSL
 * wrappers. Reading maps it back and discards saved paths that do not fit the default predefined
 * list, so a read after a write can return less than was written.
 */
package app.settings.store

import androidx.datastore.core.CorruptionException
import app.listing3.AppConfigDsl
import app.listing3.CustomPathProto
import app.listing3.PathPrefixDsl
import app.listing3.PathSettingsDsl
import app.listing3.PathSettingsProto
import app.listing3.SettingsProto
import com.google.protobuf.InvalidProtocolBufferException
import debug.config.DebugPreferences
import debug.config.DebugPreferences.ApiPath
import debug.config.DebugPreferences.LocalServerConfig
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

object PathSettingsSerializer : Serializer<DebugPreferences> {

    /**
     * Each read of this property builds a new DebugPreferences instance.
     */
    override val defaultValue: DebugPreferences
        get() = DebugPreferences()

    override suspend fun readFrom(input: InputStream): DebugPreferences {
        try {
            return SettingsProto.parseFrom(input).fromProto()
        } catch (exception: InvalidProtocolBufferException) {
            // A parse failure is rethrown as CorruptionException, which is the type DataStore
            // treats as a corrupt file.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: DebugPreferences, output: OutputStream) {
        val pathSettings = t.localServerConfig

        val tmp = SettingsProto.newBuilder()
        val settings = AppConfigDsl._create(tmp)

        // Only this field is set, so every other SettingsProto field is written at its default.
        settings.localServerConfig = pathSettings.toProto()

        settings._build().writeTo(output)
    }

    private fun LocalServerConfig.toProto(): PathSettingsProto {
        val tmp = PathSettingsProto.newBuilder()
        val pathSettings = PathSettingsDsl._create(tmp)

        pathSettings.enabled = this.enabled
        pathSettings.address = this.address
        with(pathSettings) {
            predefinedPaths.clear()
            predefinedPaths.addAll(this@toProto.predefinedPaths)
            // Custom paths are written in list order, each as its own CustomPathProto holding the
            // prefix and its enabled flag.
            customPaths.addAll(this@toProto.customPaths.map {
                val pathPrefix =
                    CustomPathProto.newBuilder()
                val prefix = PathPrefixDsl._create(pathPrefix)

                prefix.pathPrefix = it.pathPrefix
                prefix.enabled = it.enabled

                prefix._build()
            })
        }
        return pathSettings._build()
    }

    /**
     * Rebuilds DebugPreferences from the stored local server config and applies the filtering that
     * the write path does not apply.
     */
    private fun SettingsProto.fromProto(): DebugPreferences {
        val pathSettings = this.localServerConfig
        return DebugPreferences(
            LocalServerConfig(
                enabled = pathSettings.enabled,
                address = pathSettings.address,
                // Deduplicate and sanitize predefined paths
                predefinedPaths = pathSettings.predefinedPathsList.filter(LocalServerConfig.getDefaultPredefinedPaths()::contains).toSet(),
                customPaths = pathSettings.customPathsList
                    .map {
                        // A custom prefix equal to a default predefined path is dropped. For
                        // example, if "a" is a default, then a stored custom path "a" and a stored
                        // custom path "b" read back as just "b".
                        if (LocalServerConfig.getDefaultPredefinedPaths().contains(it.pathPrefix)) {
                            null
                        } else {
                            ApiPath(it.pathPrefix, it.enabled)
                        }
                    }
                    .filterNotNull()
            )
        )
    }
}
