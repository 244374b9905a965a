/*
 * Carries only the server's boolean result flag, and because it is Serializable it can be written
 * with Java serialization.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

class SavedSearchResponse(
    @JsonField("result")
    val result: Boolean,
): Serializable
