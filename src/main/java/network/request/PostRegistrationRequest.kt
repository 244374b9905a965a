package network.request

import java.util.Date
import com.google.gson.annotations.SerializedName as JsonField

/** Body of a new registration; the nested user holds the profile entered on the sign-up form. */
data class PostRegistrationRequest(
    val provider: String,
    val openid: String?,
    @JsonField("os_type") val osType: String,
    @JsonField("installation_id") val installationId: String,
    @JsonField("request_id") val requestId: String,
    val pin: String,
    @JsonField("mail_campaign") val mailCampaign: Int?,
    @JsonField("mail_emagazine") val mailEmagazine: Int?,
    @JsonField("invite_code") val inviteCode: String?,
    val user: User,
) {
    data class User(
        val gender: Int,
        @JsonField("nick_name") val nickName: String,
        val email: String,
        val birthday: Date,
    )
}
