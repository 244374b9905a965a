/*
 * Pulls a one-time code out of an SMS consent result and keeps an auth session's token fresh.
 * Sessions that are closed or whose refresh token is near expiry are refreshed inline; otherwise
 * at most one background refresh job runs per session.
 */
package registration

import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.Date
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import r10.one.auth.AuthSession

/**
 * Helper class for auth-related operations.
 */
internal class AuthUtils {
    fun extractOtpCode(intent: Intent): String {
        // A missing message extra becomes an empty input, which gives an empty result.
        val extractedString = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
        val otpPattern = Pattern.compile("\\d{4}")
        val matcher = otpPattern.matcher(extractedString)
        // Only the first run of four digits is taken: "code 123456" yields "1234".
        return if (matcher.find()) matcher.group() else ""
    }

    companion object {
        suspend fun refreshTokenIfNeeded(session: AuthSession) {
            // The remaining lifetime is counted in whole seconds, with 0 once expired; for
            // example, 300 seconds left is under 600, so the caller waits for the refresh.
            if (session.closed ||
                (session.refreshToken.validUntil - Date().time).coerceAtLeast(0L) / 1000 < 10 * 60
            ) {
                session.refresh()
            } else {
                // Token is still valid for a while: refresh in the background if no refresh is running.
                synchronized(session) {
                    // A null or finished job allows a new one, so calls that overlap start only a
                    // single refresh.
                    if (session.refreshJob?.isActive != true) {
                        session.refreshJob = session.coroutineScope.launch {
                            try {
                                session.refresh()
                            } finally {
                                // The job is cleared even when the refresh fails, so a later call
                                // can start another.
                                session.refreshJob = null
                            }
                        }
                    }
                }
            }
        }
    }
}
