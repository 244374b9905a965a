package r10.one.auth.rae

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The response from the token service after a token request.
 * @param accessToken The raw access token String.
 * @param expiresIn The validity period of the access token.
 * @param scope The scopes that this session has access to.
 */
class TokenServiceResponse(val expiresIn: Long, val accessToken: String, val scope: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenServiceResponse) return false
        if (accessToken != other.accessToken) return false
        if (expiresIn != other.expiresIn) return false
        if (scope != other.scope) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal responses hash alike. The factor 31 makes
        // the result depend on field order.
        var result = accessToken.hashCode()
        result = 31 * result + expiresIn.hashCode()
        result = 31 * result + scope.hashCode()
        return result
    }

    override fun toString(): String =
        "TokenServiceResponse(accessToken=$accessToken, expiresIn=$expiresIn, scope=$scope)"

    /**
     * Maps the snake_case JSON keys access_token, expires_in and scope. None has a default, so all
     * three keys are required.
     */
    @Serializable
    data class JsonModel(
        @SerialName("access_token")
        val accessToken: String,

        @SerialName("expires_in")
        val expiresIn: Long,

        @SerialName("scope")
        val scope: String
    ) {
        /**
         * An empty companion lets extension functions be declared on JsonModel.Companion.
         */
        companion object
    }

    companion object
}
