/*
 * Parses a v4 error body into a list of errors and exposes a message through FrilApiError.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName
import jp.co.ixralia.fril.network.response.FrilApiError

data class ErrorResponseV4(
        @SerializedName("errors") val errors: List<Error>?
) : FrilApiError {
    /**
     * Only the first error's message is used; the result is null when errors is null or empty.
     */
    override val errorMessage: String?
        get() = errors?.firstOrNull()?.message

    data class Error(
            @SerializedName("message") val message: String,
            @SerializedName("faq_url") val faqUrl: String
    )
}
