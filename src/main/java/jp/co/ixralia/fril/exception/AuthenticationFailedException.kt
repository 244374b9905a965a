/*
 * Exception for failed authentication; its message is always null.
 */
package jp.co.ixralia.fril.exception

class AuthenticationFailedException : Exception() {
    override val message: String? = null
}
