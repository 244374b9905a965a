/*
 * Parses a registration failure body into a result flag and error_message strings, defaulting to
 * false and an empty list.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as JsonField

data class UserRegistrationError(
    @JsonField("result")
    val result: Boolean = false,
    @JsonField("error_message")
    val errorMessages: List<String> = emptyList()
)
