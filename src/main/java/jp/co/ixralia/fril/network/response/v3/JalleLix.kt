/*
 * Serializable Gson model pairing a brand id, defaulting to zero, with a name.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

data class JalleLix(
    @JsonField("brand_id") val brandId: Int = 0,
    @JsonField("name") val name: String?
) : Serializable {

    /**
     * Shows the name as text, or an empty string when it is null.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
