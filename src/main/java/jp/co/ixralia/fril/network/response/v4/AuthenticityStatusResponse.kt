/*
 * Holds the parsed JSON answer about authenticity checks. It has flags for the pre and post checks
 * and for whether the user is available, and each check comes with a message title and content.
 * Gson fills it through the aliased SerializedName keys.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class AuthenticityStatusResponse(
    @JsonField("result") val result: Boolean,
    @JsonField("post_authenticity") val postAuthenticity: Boolean,
    @JsonField("pre_authenticity") val preAuthenticity: Boolean,
    @JsonField("available_user") val availableUser: Boolean,
    @JsonField("post_authenticity_message_title") val postAuthenticityMessageTitle: String,
    @JsonField("post_authenticity_message_content") val postAuthenticityMessageContent: String,
    @JsonField("pre_authenticity_message_title") val preAuthenticityMessageTitle: String,
    @JsonField("pre_authenticity_message_content") val preAuthenticityMessageContent: String
)
