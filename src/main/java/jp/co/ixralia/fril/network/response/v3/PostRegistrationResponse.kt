/*
 * Holds the reply to a registration request: a user id that defaults to 0, and an authentication
 * token.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as JsonField

data class PostRegistrationResponse(
    @JsonField("user_id")
    val userId: Int = 0,

    @JsonField("authentication_token")
    val authenticationToken: String,
)
