package httputil

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

/**
 * Throws the response exception that fits a status outside 2xx (3xx redirect, 4xx client,
 * 5xx server), with the body text in its message; a 2xx response passes.
 */
suspend fun HttpResponse.validate() {
    val code = status.value
    if (code in 200..299) return
    val text = runCatching { bodyAsText() }.getOrDefault("")
    throw when (code) {
        in 300..399 -> RedirectResponseException(this, text)
        in 400..499 -> ClientRequestException(this, text)
        else -> ServerResponseException(this, text)
    }
}
