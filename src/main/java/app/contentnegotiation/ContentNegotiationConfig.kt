package app.contentnegotiation

import app.logging.LoggerUtil
import content.RawContent
import http.HttpStatus
import io.ktor.utils.io.C_2
import log.Logger

internal object ContentNegotiationConfig {

    /**
     * Logs under the client ContentNegotiation plugin's logger name, not this object's own name.
     */
    val logger: Logger = LoggerUtil.getLogger("io.ktor.client.plugins.contentnegotiation.ContentNegotiation")

    /**
     * Body classes listed here are handled as they are rather than run through content
     * negotiation.
     */
    val supportedTypes = setOf(
        ByteArray::class,
        String::class,
        HttpStatus::class,
        C_2::class,
        RawContent::class,
    )

}
