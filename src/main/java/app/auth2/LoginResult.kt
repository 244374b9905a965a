/*
 * Possible outcomes of a login attempt, each with its data. The sealed interface makes `when` over
 * them exhaustive.
 */
package app.auth2

sealed interface LoginResult {
    data class Success(val authToken: String) : LoginResult

    data class RakumaAccountRequired(val openId: String) : LoginResult

    data class Error(val error: Throwable) : LoginResult

    data class MfaRequired(val mfaRequirement: MfaRequirement) : LoginResult

    data class UnknownResult(val code: Int) : LoginResult
}
