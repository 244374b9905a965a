/*
 * Holds a shared logger under a fixed name and a fixed, read-only set of body classes; both are
 * properties of a singleton object.
 */
package app.contentnegotiation

import app.logging.getLogger
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import org.slf4j.Logger

internal object ContentNegotiationConfig {

    val logger: Logger = getLogger("io.ktor.client.plugins.contentnegotiation.ContentNegotiation")

    val supportedTypes = setOf(
        ByteArray::class,
        String::class,
        HttpStatusCode::class,
        ByteReadChannel::class,
        OutgoingContent::class,
    )

}
