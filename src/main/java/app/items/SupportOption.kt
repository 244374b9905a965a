/*
 * Lists the support choices, each pairing a string resource for its message with an icon. HELP
 * uses the help icon, and the other three share the chevron-right icon.
 */
package app.items

import jp.co.ixralia.fril.R

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.ChevronRightIcon
import app.icons.help
import app.ui.DefaultHolder

internal enum class SupportOption(
    val messageResId: Int,
    val icon: ImageVector,
) {
    HELP(
        R.string.account_setting_account_status_help_des,
        DefaultHolder.help,
    ),
    INQUIRY(
        R.string.signup_verify_identity_inquiry_email_sent_message,
        DefaultHolder.ChevronRightIcon,
    ),
    NO_PHONE_NUMBER(
        R.string.signup_verify_identity_no_phone_number,
        DefaultHolder.ChevronRightIcon,
    ),
    VOICE_VERIFICATION(
        R.string.signup_verify_identity_voice_verification_phone_call,
        DefaultHolder.ChevronRightIcon,
    ),
}
