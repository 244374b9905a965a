package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The property is named result but maps the JSON key "restricted".
 */
data class UserRestrictionStatus(
    @JsonField("restricted") val result: Boolean
)
