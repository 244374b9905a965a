/*
 * Turns a successful JSON reply into an ArtifactResponse. parse decodes the body as
 * JsonSuccessModel using the shared JsonConfig.json, then pairs the decoded artifacts,
 * backend_response and subjects with the request that produced them. JsonErrorModel gives the
 * shape of an error body.
 */
package r10.one.auth

import app.crypto.box.JsonConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import auth.session.ArtifactsBuilder

data class ArtifactResponse(
	val artifacts: JsonObject,
	val backendResponse: JsonObject?,
	val subjects: List<String>?,
	val artifactRequest: ArtifactsBuilder
) {
	companion object JsonParser {
		// Builds a response from a successful JSON body and the request it answers.
		fun parse(
			json: String,
			artifactRequest: ArtifactsBuilder,
		): ArtifactResponse {
			// Malformed JSON or a missing artifacts field makes decoding throw, while an absent
			// backend_response or subjects becomes null.
			val responseModel = JsonConfig.json.decodeFromString(JsonSuccessModel.serializer(), json)
			return ArtifactResponse(
				artifacts = responseModel.artifacts,
				backendResponse = responseModel.backendResponse,
				subjects = responseModel.subjects,
				artifactRequest = artifactRequest
			)
		}
	}

	@Serializable
	data class JsonSuccessModel(
		val artifacts: JsonObject,
		@SerialName("backend_response")
		val backendResponse: JsonObject? = null,
		val subjects: List<String>? = null
	)

	@Serializable
	data class JsonErrorModel(
		val error: String,
		val description: String? = null
	)
}
