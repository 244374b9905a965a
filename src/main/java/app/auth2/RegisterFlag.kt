/*
 * Maps a registered or not-registered flag to an integer code and label.
 */
package app.auth2

import jp.co.ixralia.fril.R

enum class RegisterFlag(val rawValue: Int, val displayNameResId: Int) {
    REGISTER(rawValue = 1, displayNameResId = R.string.c2b_registered),
    NOT_REGISTER(rawValue = 0, displayNameResId = R.string.c2b_not_registered),
}
