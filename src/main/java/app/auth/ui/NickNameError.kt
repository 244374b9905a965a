package app.auth.ui

import app.messaging.UiString
import jp.co.ixralia.fril.R

/** What is wrong with the nickname typed on the sign-up form; the form allows up to [MAX_LENGTH]. */
enum class NickNameError {
    Empty,
    InvalidLength,
    ;

    fun toMessage(): UiString = when (this) {
        Empty -> UiString.StringRes(R.string.profile_nickname_empty)
        InvalidLength -> UiString.FormattedStringRes(R.string.profile_nickname_invalid_length, MAX_LENGTH)
    }

    companion object {
        const val MAX_LENGTH = 20

        /** Null for a nickname of 1 to 20 characters. */
        fun of(nickname: String?): NickNameError? = when {
            nickname.isNullOrEmpty() -> Empty
            nickname.length > MAX_LENGTH -> InvalidLength
            else -> null
        }
    }
}
