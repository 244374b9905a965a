/*
 * Keeps each value as Base64 of a random 12-byte IV followed by the AES-GCM ciphertext and tag,
 * one entry per fixed name, and decrypts it again on every read. The key is read or created while
 * the store is built, so it exists before any call. Absent entries read as empty strings.
 */
package securestore

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import datastore.EncryptedDataStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * [EncryptedDataStore] on a private preferences file: each value is sealed with AES-GCM under a
 * key that is made on first use and kept in a second private file.
 */
class DefaultEncryptedDataStore(context: Context) : EncryptedDataStore {
    private val values: SharedPreferences =
        context.getSharedPreferences("encrypted_data_store", Context.MODE_PRIVATE)
    /**
     * A value written under a different key fails GCM's tag check, and read then throws.
     */
    private val key: SecretKey = loadKey(context.getSharedPreferences("encrypted_data_store_key", Context.MODE_PRIVATE))

    override val isLoaded: Boolean get() = true

    override val selectedId: String get() = read(KEY_TOKEN).orEmpty()
    override fun setSelectedId(selected: String) = write(KEY_TOKEN, selected)
    /**
     * Removes only the token entry; the other entries stay.
     */
    override fun close() = values.edit().remove(KEY_TOKEN).apply()

    override val title: String get() = read(KEY_FCM_TOKEN).orEmpty()
    override fun setTitle(title: String) = write(KEY_FCM_TOKEN, title)
    /**
     * Writes the same entry as setTitle, so title returns whichever was written last.
     */
    override fun navigate(url: String) = write(KEY_FCM_TOKEN, url)

    override val subtitle: String get() = read(KEY_GUEST_FCM_TOKEN).orEmpty()
    override fun showMessage(message: String) = write(KEY_GUEST_FCM_TOKEN, message)

    override val url: String get() = read(KEY_RAT_CKP).orEmpty()
    override fun saveRatCkp(ratCkp: String) = write(KEY_RAT_CKP, ratCkp)

    /**
     * Clears every value but not the key file, so later writes reuse the same key.
     */
    override fun start() = values.edit().clear().apply()

    /** Values are read from the file on each access, so there is nothing to reload or release. */
    override fun refresh() = Unit
    override fun stop() = Unit

    private fun write(name: String, value: String) {
        // A fresh random IV for each write, because GCM must not reuse an IV under one key.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        // Example: a 5-byte UTF-8 value seals to 12 + 5 + 16 = 33 bytes, stored as 44 Base64
        // characters.
        val sealed = iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        values.edit().putString(name, Base64.encodeToString(sealed, Base64.NO_WRAP)).apply()
    }

    private fun read(name: String): String? {
        val sealed = values.getString(name, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return null
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The IV is the first 12 bytes; decryption covers the rest and throws if the tag does not
        // match.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, sealed, 0, 12))
        return String(cipher.doFinal(sealed, 12, sealed.size - 12), Charsets.UTF_8)
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val KEY_TOKEN = "token"
        const val KEY_FCM_TOKEN = "fcm_token"
        const val KEY_GUEST_FCM_TOKEN = "guest_fcm_token"
        const val KEY_RAT_CKP = "rat_ckp"

        fun loadKey(store: SharedPreferences): SecretKey {
            store.getString("key", null)?.let { return SecretKeySpec(Base64.decode(it, Base64.NO_WRAP), "AES") }
            // With no stored key, a 256-bit one is made and saved; apply writes the file later but
            // updates the in-memory preferences at once.
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            store.edit().putString("key", Base64.encodeToString(key.encoded, Base64.NO_WRAP)).apply()
            return key
        }
    }
}
