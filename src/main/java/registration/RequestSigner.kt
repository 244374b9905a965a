package registration

import android.content.Context
import android.os.Build
import android.util.Base64
import app.auth2.MessageAuthentication
import com.google.gson.Gson
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs the registration API's request bodies for its X-Signature, X-Request-Time and
 * X-Device-Info headers: an HMAC-SHA256 over the request time, the device info and the body's
 * JSON (written as the API's converter writes it), keyed with this installation's own key.
 */
class RequestSigner(private val context: Context) {
    private val gson = Gson()

    fun signRequest(body: Any): MessageAuthentication {
        val requestTime = (System.currentTimeMillis() / 1000).toString()
        val deviceInfo = "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}"
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(installationKey(), ALGORITHM))
        val signed = mac.doFinal("$requestTime\n$deviceInfo\n${gson.toJson(body)}".toByteArray(Charsets.UTF_8))
        return MessageAuthentication(Base64.encodeToString(signed, Base64.NO_WRAP), requestTime, deviceInfo)
    }

    /** Made on first use and kept in the app's preferences, so every request of this installation shares it. */
    private fun installationKey(): ByteArray {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        preferences.getString(KEY, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        preferences.edit().putString(KEY, Base64.encodeToString(key, Base64.NO_WRAP)).apply()
        return key
    }

    private companion object {
        const val ALGORITHM = "HmacSHA256"
        const val PREFERENCES = "registration_signing"
        const val KEY = "installation_key"
    }
}
