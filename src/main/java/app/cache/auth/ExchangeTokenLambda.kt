/*
 * Builds the inputs for a token exchange. When invoked, it registers a cookie artifact keyed
 * "cookie::ra" whose configuration carries the configured service. It then fills the given payload
 * with an audience, the scopes, and a data object holding the service under "jsid" and the session
 * cookie under "jrac". Callers must invoke it before reading the payload fields.
 */
package app.cache.auth

import auth.session.ArtifactConfiguration
import auth.session.ArtifactsBuilder
import auth.session.JsonPayload
import auth.session.ValueHolder
import constants.suppliers.JsonMapBuilder
import constants.suppliers.JsonMapUtils
import kotlinx.serialization.json.JsonObject
import r10.one.auth.RaCookieConfiguration

class ExchangeTokenLambda internal constructor(
    private val artifacts: ArtifactsBuilder,
    private val tokenSession: SessionState,
    private val config: ConfigHolder
) : (JsonPayload) -> Unit {
    override fun invoke(payload: JsonPayload) {
        // Construct service configuration
        val serviceBlock = ConfigureServiceLambda(config)
        val holder = ValueHolder()
        // Runs the service step so that holder.service is set before the cookie configuration
        // reads it.
        serviceBlock(holder)
        // Construct cookie configuration
        val cookieConfiguration = RaCookieConfiguration(holder.service)
        val cookieSerializer = RaCookieConfiguration.serializer()
        val cookieArtifactContainer = ArtifactConfiguration(
            "cookie::ra",
            cookieConfiguration,
            cookieSerializer,
            false
        )
        // Add cookie configuration to artifacts
        artifacts.add(cookieSerializer, cookieArtifactContainer)
        // Construct exchange token payload
        val jrac = tokenSession.cookie
        payload.audience = "apic_idsdk"
        // The scopes are copied into a new mutable set, so later edits to the payload scopes leave
        // config.scopes unchanged.
        payload.scopes = config.scopes.toMutableSet()
        val dataBuilder = JsonMapBuilder()
        JsonMapUtils.put(dataBuilder, "jsid", config.service)
        JsonMapUtils.put(dataBuilder, "jrac", jrac)
        payload.data = JsonObject(dataBuilder.content)
    }
}
