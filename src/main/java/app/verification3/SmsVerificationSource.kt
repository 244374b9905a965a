package app.verification3

/**
 * Checks the code that the user typed against the verification request that sent it
 * (VerificationCodeInputView); success means the phone number is verified.
 */
interface SmsVerificationSource {
    suspend fun requestSmsCode(requestId: String, code: String): Result<Unit>
}
