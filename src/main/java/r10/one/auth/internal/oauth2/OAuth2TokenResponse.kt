/*
 * Models an OAuth2 token result plus serializable JSON success and error bodies, whose snake_case
 * keys are mapped by SerialName.
 */
package r10.one.auth.internal.oauth2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal data class OAuth2TokenResponse (
    val accessToken: String,
    val expiresIn: Long,
    val scope: String, // oauth2 返回的 scope 也可能为空
) {
    /**
     * An empty companion lets extension functions be attached to the type itself.
     */
    companion object;

    @Serializable
    data class JsonSuccessModel (
        @SerialName("access_token")
        val accessToken: String,

        @SerialName("expires_in")
        val expiresIn: Long,

        val scope: String = ""
    )

    /**
     * A missing error_description decodes as null.
     */
    @Serializable
    data class JsonErrorModel (
        val error: String,

        @SerialName("error_description")
        val errorDescription: String? = null,
    )
}
