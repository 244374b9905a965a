/*
 * Gson model of a v3 API error, a result flag and message exposed through FrilApiError, plus a
 * check that spots this shape in raw JSON.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.JsonObject
import jp.co.ixralia.fril.network.response.FrilApiError
import com.google.gson.annotations.SerializedName as JsonField

data class ErrorResponseV3(
    @JsonField("result") val result: Boolean,
    @JsonField("error_message") override val errorMessage: String?
) : FrilApiError {

    companion object {
        /**
         * Tests only that the error_message key exists, so a JSON null message still counts.
         */
        fun isFrilV3Error(json: JsonObject): Boolean {
            return json.has("error_message")
        }
    }
}
