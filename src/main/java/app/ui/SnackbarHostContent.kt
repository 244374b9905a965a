/*
 * Composable lambda that renders content for the stored snackbar data, or skips to the group end
 * while the composer is skipping.
 */
package app.ui

import androidx.compose.runtime.Composer

class SnackbarHostContent(
    private val content: (SheetController, Composer, Int) -> Unit,
    private val snackbarData: SheetController?
) : (Any?, Any?) -> Any? {

    @Override
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val currentSnackbarData = snackbarData
            // Rendering requires non-null data; null throws NullPointerException here, before
            // content is called.
            currentSnackbarData!!
            content.invoke(currentSnackbarData, composer, 0)
        }
        return Unit
    }
}
