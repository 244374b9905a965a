package network.request

import java.util.Date
import com.google.gson.annotations.SerializedName as JsonField

/** Body that checks a registration's profile before the account is created. */
data class PostRegistrationsVerifyRequest(
    val email: String,
    @JsonField("nick_name") val nickName: String,
    val birthday: Date,
    val gender: Int,
    @JsonField("invite_code") val inviteCode: String?,
)
