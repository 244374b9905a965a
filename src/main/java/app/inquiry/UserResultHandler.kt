package app.inquiry

import android.os.Build
import jp.co.ixralia.fril.ui.setting.PostInquiryActivity
import model.item.User

/**
 * Builds the signed-in user's inquiry mail, as GuestRegistryLoader does for a guest but with the
 * user's id in the id slot, and hands it to the activity's mailer.
 */
internal class UserResultHandler(
    private val user: User,
    private val activity: PostInquiryActivity,
) {
    suspend fun handle() {
        val installationId = activity.installationIdRepository.getOrCreateInstallationId()
        val text = activity.getString(
            2131952285,
            activity.binding.inputField.text.toString(),
            Build.VERSION.RELEASE,
            Build.MODEL,
            "8.38.0",
            user.userId.toString(),
            installationId
        )
        activity.sendInquiryMail(text)
    }
}
