/*
 * Picks the exchange token that matches an audience from an artifact response by pairing positions
 * in the request and response lists.
 */
package auth.session

import app.crypto.box.JsonConfig
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import r10.one.auth.ArtifactResponse
import r10.one.auth.Token
import r10.one.auth.internal.TokenResponseModel

class TokenExtractor(val response: ArtifactResponse, val audience: String) : Function1<JsonObject, Token> {

    override fun invoke(root: JsonObject): Token {

        // This cast throws if the response has no tokens::exchange array.
        val res = response.artifacts["tokens::exchange"] as JsonArray
        val req = response.artifactRequest
        // Audiences are read from the requested exchange artifacts in order, and an entry without
        // one maps to null.
        val reqL = req.listArtifacts["tokens::exchange"]?.map { e ->
            e.jsonObject["audience"]?.jsonPrimitive?.content
        } ?: emptyList()
        // For example, requested audiences [a, b] with audience b give index 1, so the second
        // response element is decoded.
        val inx = reqL.indexOf(audience)
        if (inx < 0) throw NoSuchElementException("Invalid Audience")
        val exchangeToken = res.getOrNull(inx) ?: throw NoSuchElementException("Exchange token is missing")
        val model = JsonConfig.json.decodeFromJsonElement(
            TokenResponseModel.serializer(),
            exchangeToken.jsonObject
        )
        val tokenModel = model.token
        val expire = model.expiresAt.time

        return Token(expire, tokenModel)
    }
}
