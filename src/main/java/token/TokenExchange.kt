package token

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject
import r10.one.auth.internal.openid.authorization.AuthorizationException
import r10.one.auth.internal.openid.authorization.TokenRequest

/**
 * Sends one token request to the token endpoint and hands the tokens, or the error, to the
 * callback. Runs on the calling thread.
 */
class TokenExchange(
    private val request: TokenRequest,
    private val callback: Callback
) {
    fun interface Callback {
        fun handleTokenResult(tokenResponse: TokenResponse?, e: AuthorizationException?)
    }

    fun execute() {
        val result = try {
            val connection = URL(request.tokenEndpoint.toString()).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.setRequestProperty("Accept", "application/json")
                val body = request.bodyParameters().entries.joinToString("&") { (k, v) ->
                    URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8")
                }
                connection.outputStream.use { it.write(body.toByteArray()) }
                val status = connection.responseCode
                val stream = if (status in 200..299) connection.inputStream else connection.errorStream
                val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
                val json = JSONObject(text)
                if (status in 200..299 && !json.has("error")) {
                    val expiresIn = if (json.has("expires_in")) json.getLong("expires_in") else null
                    TokenResponse(
                        json.optString("access_token").ifEmpty { null },
                        json.optString("id_token").ifEmpty { null },
                        json.optString("refresh_token").ifEmpty { null },
                        expiresIn?.let { System.currentTimeMillis() + it * 1000 }
                    ) to null
                } else {
                    null to AuthorizationException(
                        status,
                        json.optString("error").ifEmpty { null },
                        json.optString("error_description").ifEmpty { null }
                    )
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            null to AuthorizationException(-1, null, "Network error", e)
        } catch (e: JSONException) {
            null to AuthorizationException(-1, null, "JSON parsing error", e)
        }
        callback.handleTokenResult(result.first, result.second)
    }
}
