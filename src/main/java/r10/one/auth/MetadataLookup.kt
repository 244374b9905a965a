/*
 * Acts as a key-to-SessionMetadata function: reads the string stored under the key and decodes it
 * as JSON, or returns null when none is stored.
 */
package r10.one.auth

import auth.session.SessionStore
import app.crypto.box.JsonConfig

internal class MetadataLookup(private val metadataStore: SessionStore) :
    (String) -> SessionMetadata? {

    override fun invoke(metadataKey: String): SessionMetadata? {
        return metadataStore.get(metadataKey)?.let {
            JsonConfig.json.decodeFromString(
                SessionMetadata.serializer(),
                it
            )
        }
    }
}
