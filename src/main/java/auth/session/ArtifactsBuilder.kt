/*
 * Collects serialized artifact configurations by identifier and merges them into one JSON object,
 * keeping insertion order.
 */
package auth.session

import app.crypto.box.JsonConfig
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class ArtifactsBuilder {

    val listArtifacts = linkedMapOf<String, MutableList<JsonElement>>()
    val singleArtifacts = linkedMapOf<String, JsonElement>()

    fun <T : Any> addArtifact(serializer: SerializationStrategy<T>, specification: ArtifactSpecification<T>) {

        val writer = JsonConfig.json.encodeToJsonElement(serializer, specification.configuration)
        val identifier = specification.identifier

        // Identifiers that allow siblings append to a list, while others overwrite, so the last
        // single artifact for an identifier wins.
        if (specification.allowSiblings) {
            (listArtifacts.getOrPut(identifier, ::mutableListOf)).add(writer)
        } else {
            singleArtifacts[identifier] = writer
        }
    }

    fun build(): JsonObject {
        // If an identifier is in both maps, the list entry replaces the single one, because map
        // plus keeps the right-hand value.
        return JsonObject(
            singleArtifacts + listArtifacts.mapValues { (_, v) -> JsonArray(v) }
        )
    }
}
