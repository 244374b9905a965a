package r10.one.auth.internal

import app.crypto.box.JsonConfig
import auth.session.ArtifactSpecification
import auth.session.ArtifactsBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import r10.one.auth.ArtifactResponse
import r10.one.auth.Token

/** The one request that may ask for a new refresh token: the refresh of the session itself. */
internal val ArtifactsHolder = ArtifactsBuilder().apply {
    addArtifact(JsonObject.serializer(), ArtifactSpecification("token::refresh", JsonObject(emptyMap()), null, false))
}

/** The new refresh token in this response, or null when there is none. */
internal fun ArtifactResponse.refreshToken(): Token? =
    artifacts["token::refresh"]?.let { element ->
        val model = JsonConfig.json.decodeFromJsonElement(TokenResponseModel.serializer(), element.jsonObject)
        Token(model.token, model.expiresAt.time)
    }
