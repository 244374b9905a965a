/*
 * Wraps a single nullable Warning read from the JSON key warning.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class WarningResponse(
    @JsonField("warning")
    val warning: Warning?
)
