package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Whether the signed-in user is restricted, from the JSON key "restricted".
 */
data class UserRestrictionStatus(
    @JsonField("restricted") val isRestricted: Boolean
)
