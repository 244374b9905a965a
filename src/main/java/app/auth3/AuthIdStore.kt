/*
 * Keeps a persistent random identifier in encrypted shared preferences. prefs is built once, at
 * construction, with an AES-256-GCM master key. If that throws GeneralSecurityException, the
 * preferences file is cleared and deleted, the keystore master key entry is removed, and creation
 * is tried again. label reads the stored id from prefs.
 */
package app.auth3

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.common.Labeled
import app.component.BaseApplication
import logging.Logger
import java.io.File
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.UUID

class AuthIdStore(val context: BaseApplication) : Labeled {
	override val label: String
		get() {
			// If no id is stored, label Base64-encodes the UTF-8 bytes of "tradely-" plus a random
			// UUID, saves the result and returns it, so later reads get the same value until the
			// preferences are cleared.
			return prefs.getString(KEY_CONVERT_AUTH_ID, null)
				?: "tradely-${UUID.randomUUID()}".encodeToByteArray()
					.let {
						// NO_WRAP keeps the encoded id on a single line.
						Base64.encodeToString(it, Base64.NO_WRAP)
					}
					.also { id ->
						prefs.edit {
							putString(KEY_CONVERT_AUTH_ID, id)
						}
					}
		}

	fun createEncryptedPrefs(): SharedPreferences {
		val masterKey = MasterKey.Builder(context)
			.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
			.build()
		return EncryptedSharedPreferences.create(
			context,
			PREFS_FILENAME,
			masterKey,
			EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
			EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
		)
	}

	val prefs: SharedPreferences = try {
		createEncryptedPrefs()
	} catch (e: GeneralSecurityException) {
		//If an error happens, try to clear EncryptedSharedPreference's master_key
		Logger.log("Failed to create EncryptedSharedPreferences. $e")
		//Delete r-cash.xml
		val prefsFile = File("${context.filesDir.parent}/shared_prefs/$PREFS_FILENAME.xml")
		context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE).edit().clear()
			.apply()
		prefsFile.delete()
		//Try to delete master key
		try {
			val ks = KeyStore.getInstance("AndroidKeyStore")
			ks.load(null)
			ks.deleteEntry("_androidx_security_master_key_")
		} catch (e: Exception) {
			Logger.log("Error occurred while trying to delete master key. $e")
		}
		// This retry sits outside any try, so a second failure escapes the constructor.
		createEncryptedPrefs()
	}

	companion object {
		private const val PREFS_FILENAME = "r-cash"
		private const val KEY_CONVERT_AUTH_ID = "convert-auth-id"
	}
}
