/*
 * Shows any thrown error as a message; the fragment must have a context.
 */
package app.synoria

import app.common2.ErrorMessages

internal class ErrorHandler(
    private val fragment: TabsFragment
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ErrorMessages.showError(fragment.requireContext(), e)
    }
}
