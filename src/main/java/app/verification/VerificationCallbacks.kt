/*
 * Declares a callback pair for reporting whether a verification succeeded or failed.
 */
package app.verification

interface VerificationCallbacks {

    fun onSuccess()

    fun onFailure()

}
