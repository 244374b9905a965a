/*
 * Maps a one-time password verification reply to a user id and an auth token.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class VerifyOneTimePasswordResponse(
    @JsonField("user_id") val userId: Int,
    @JsonField("auth_token") val authToken: String,
)
