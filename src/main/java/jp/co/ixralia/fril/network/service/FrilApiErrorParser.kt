/*
 * Turns a failed Retrofit call into the server's error message text, or null. A Gson instance with
 * a custom deserializer picks between the v3 and v4 error body shapes by inspecting the JSON
 * object. extractErrorMessage reads the HTTP error body through that Gson instance. It logs and
 * returns null when the body is missing or unparseable, or has no non-empty message. The object
 * itself is usable as a function from Throwable to message.
 */
package jp.co.ixralia.fril.network.service

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import jp.co.ixralia.fril.network.response.FrilApiError
import jp.co.ixralia.fril.network.response.v3.ErrorResponseV3
import jp.co.ixralia.fril.network.response.v4.ErrorResponseV4
import logging.Logger
import retrofit2.HttpException

object FrilApiErrorParser : (Throwable) -> String? {
    @JvmField
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(FrilApiError::class.java, FrilApiErrorDeserializer())
        .create()

    /**
     * Chooses the concrete FrilApiError subtype: JSON objects accepted by
     * ErrorResponseV3.isFrilV3Error become ErrorResponseV3, every other object becomes
     * ErrorResponseV4, and arrays or primitives raise JsonParseException, which
     * extractErrorMessage catches and logs.
     */
    class FrilApiErrorDeserializer : JsonDeserializer<FrilApiError> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): FrilApiError {
            if (json is JsonObject) {
                val jsonObject = json.asJsonObject
                return if (ErrorResponseV3.isFrilV3Error(jsonObject)) {
                    context.deserialize(json, ErrorResponseV3::class.java)
                } else {
                    context.deserialize(json, ErrorResponseV4::class.java)
                }
            } else {
                throw JsonParseException("Unexpected error response: $json")
            }
        }
    }

    override fun invoke(t: Throwable): String? = extractErrorMessage(t)

    @JvmStatic
    fun extractErrorMessage(t: Throwable): String? {
        if (t !is HttpException) return null

        // The request URL is used only in the log messages and stays null when there is no
        // response.
        val endPoint = t.response()?.let {
            it.raw().request.url
        }
        val errorBody = t.response()?.errorBody() ?: return null
        // use closes the error body on every exit, including the returns from inside the block.
        errorBody.use {
            return try {
                val apiError = gson.fromJson<FrilApiError>(
                    errorBody.charStream(),
                    TypeToken.get(FrilApiError::class.java)
                )

                // A missing or empty message counts as no message, so callers get null rather than
                // an empty string.
                apiError?.errorMessage?.takeIf { it.isNotEmpty() } ?: run {
                    Logger.logMessage(
                        "Error response of %s doesn't contain any error messages",
                        endPoint
                    )
                    return null
                }
            } catch (e: Exception) {
                Logger.logException(
                    e,
                    "Failed to parse error message from error response of %s",
                    endPoint
                )
                return null
            }
        }
    }
}
