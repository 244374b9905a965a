package r10.one.auth

import auth.session.Callback
import app.crypto.box.JsonConfig

internal class MetadataLookup(private val metadataStore: Callback) :
    (String) -> SessionMetadata? {

    /**
     * Returns null when the store holds nothing under the key; content that does not decode
     * throws.
     */
    override fun invoke(metadataKey: String): SessionMetadata? {
        return metadataStore.read(metadataKey)?.let {
            JsonConfig.json.decode(
                it,
                SessionMetadata.serializer()
            )
        }
    }
}
