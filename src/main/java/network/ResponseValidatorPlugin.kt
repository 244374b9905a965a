package network

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.bodyAsText

/**
 * Validates each response: a status of 300 or more is thrown as the matching ResponseException
 * (redirect, client or server), carrying the response body text, which the callers map to their
 * own errors.
 */
object ResponseValidatorPlugin : (HttpCallValidator.Config) -> Unit {
    override fun invoke(config: HttpCallValidator.Config) {
        config.validateResponse { response ->
            val status = response.status.value
            if (status < 300) return@validateResponse
            val text = runCatching { response.bodyAsText() }.getOrDefault("")
            when (status) {
                in 300..399 -> throw RedirectResponseException(response, text)
                in 400..499 -> throw ClientRequestException(response, text)
                else -> throw ServerResponseException(response, text)
            }
        }
    }
}
