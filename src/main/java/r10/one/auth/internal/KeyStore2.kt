package r10.one.auth.internal

import android.content.Context
import app.crypto.box.JsonConfig
import java.security.SecureRandom

/**
 * Keeps the ephemeral Ed25519 key pairs of pending sign-ins, by key id, in the app's private
 * preferences.
 */
internal object KeyStore2 {
    private const val PREFS = "r10.one.auth.keystore"
    private const val EPHEMERAL = "ephemeral."

    /** Makes a new ephemeral key pair and keeps it under its key id. */
    fun generateKeyPair(context: Context): Ed25519KeyPair {
        val seed = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val keyPair = Ed25519KeyPair.fromPrivateKey(seed)
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(EPHEMERAL + keyPair.keyId, JsonConfig.json.encodeToString(Ed25519KeyPair.serializer(), keyPair))
            .apply()
        return keyPair
    }

    /** Forgets the ephemeral key pair kept under [kid]. */
    fun removeEphemeralKey(context: Context, kid: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(EPHEMERAL + kid).apply()
    }

    /** The ephemeral key pair kept under [kid], or null when there is none. */
    fun loadEphemeralKeyPair(context: Context, kid: String): Ed25519KeyPair? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(EPHEMERAL + kid, null)
            ?.let { JsonConfig.json.decodeFromString(Ed25519KeyPair.serializer(), it) }
}
