package jp.co.ixralia.fril.network.response.v4

import app.auth2.MfaRequirement
import com.google.gson.annotations.SerializedName as JsonField

/**
 * ID認証結果
 */
data class RakutenLoginResponse(
    /** ユーザーID */
    @JsonField("user_id")
    val userId: Int?,

    /** 認証トークン */
    @JsonField("auth_token")
    val authToken: String?,

    /** 2要素認証の要求 */
    @JsonField("mfa_requirement")
    val mfaRequirement: MfaRequirement? = null,

    /** 連携IDに紐づくid */
    @JsonField("open_id")
    val openId: String?
)
