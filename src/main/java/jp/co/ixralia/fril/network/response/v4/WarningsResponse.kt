/*
 * Reads a nullable list of Warning, even though its JSON key is the singular warning.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class WarningsResponse(
    @JsonField("warning")
    val warnings: List<Warning>?
)
