/*
 * Sends an inquiry mail whose body combines the typed text, OS release, device model, a fixed app
 * version, the guest id and the installation id. The mail step runs in a new lifecycle-scope
 * coroutine, so load can return before the mail is sent. A failed guest lookup is only logged, and
 * nothing is sent.
 */
package app.inquiry

import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.listing4.Price
import logging.Logger
import jp.co.ixralia.fril.ui.setting.PostInquiryActivity
import kotlinx.coroutines.launch

internal class GuestRegistryLoader(
    private val activity: PostInquiryActivity
) {
    suspend fun load() {
        val result = activity.guestUserRegistryRepository.getGuestUser(false)
        result.onSuccess { guestId ->
            val id = if (guestId !== Price.ZERO) guestId.amount else 0L
            activity.lifecycleScope.launch {
                val installationId = activity.installationIdRepository.getOrCreateInstallationId()
                val text = activity.getString(
                    2131952285,
                    activity.binding.inputField.text.toString(),
                    Build.VERSION.RELEASE,
                    Build.MODEL,
                    "8.38.0",
                    id.toString(),
                    installationId
                )
                activity.sendInquiryMail(text)
            }
        }
        result.onFailure { t ->
            Logger.error(t)
        }
    }
}
