/*
 * Implements SessionStore over a private SharedPreferences file. store seals each value with the
 * public half of the session key and saves it as Base64, and load reverses both steps. The session
 * key is fetched again from keyProvider's factory on every store and load call, with the same
 * context, param and flag each time. remove and keys work on the saved entries directly and never
 * touch the key.
 */
package auth.session

import android.content.Context
import app.component.BaseApplication
import app.crypto.encoding.Base64Codec

internal class EncryptedPreferenceStore(
    context: BaseApplication,
    private val keyProvider: StoreKeyProvider
) : SessionStore
{
    private val preferences = context.getSharedPreferences("r10.one.auth.id_sdk", Context.MODE_PRIVATE)

    override fun store(key: String, value: String) {
        // Values are sealed with the session key's public half, which load opens with.
        val publicKey = keyProvider.keyFactories.session(
            keyProvider.context,
            keyProvider.sessionKeyParam,
            keyProvider.sessionKeyFlag
        ).publicKey
        // String.toByteArray() defaults to UTF-8, which matches the UTF-8 decode in load.
        val sealedSessionKey = publicKey.seal(value.toByteArray())
        val sessionKey = Base64Codec.encode(sealedSessionKey)
        // apply() updates the in-memory preferences at once but writes to disk asynchronously.
        preferences.edit().putString(key, sessionKey).apply()
    }

    // Returns null when the key is absent and also when open returns null for the decoded bytes.
    override fun load(key: String): String? =
        preferences.getString(key, null)?.let {
            keyProvider.keyFactories.session(
                keyProvider.context,
                keyProvider.sessionKeyParam,
                keyProvider.sessionKeyFlag
            ).open(Base64Codec.decode(it))?.let { bytes -> String(bytes, Charsets.UTF_8) }
        }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    // Copies the key set, so callers see a snapshot that later writes do not change.
    override fun keys(): Set<String> = preferences.all.keys.toSet()
}
