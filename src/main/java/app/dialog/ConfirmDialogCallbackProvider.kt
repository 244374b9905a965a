/*
 * Resolves the callback for a ConfirmDialogFragment. It checks the fragment's context before its
 * parent fragment, and throws IllegalArgumentException when neither implements Callback.
 */
package app.dialog

import app.dialog.ConfirmDialogFragment.Callback

internal class ConfirmDialogCallbackProvider(
    private val dialog: ConfirmDialogFragment
) : Function0<Callback> {

    /**
     * This runs only once, through callbackLazy, on first access.
     */
    override fun invoke(): Callback {
        val parentFragment = dialog.parentFragment

        return when {
            dialog.context is Callback -> dialog.context as Callback
            parentFragment is Callback -> parentFragment
            else -> throw IllegalArgumentException(
                "The context or parent fragment must implement ${Callback::class.java.name}")
        }
    }
}
