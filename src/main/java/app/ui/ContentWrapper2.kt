/*
 * Two-argument lambda that takes a composer and a number of changed flags, then either calls
 * composer.w() or renders AlertDialogActions with the stored content and overlay.
 */
package app.ui

class ContentWrapper2(
    private val content: (G0.k_2, Int) -> Unit,
    private val overlay: O0.a_2
) : (Any?, Any?) -> Any? {

    @Override
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as G0.k_2
        val changed = (p2 as Number).toInt()
        val flags = changed and 3

        // Only the low two bits are tested; value 2 with r() true takes the w() branch, and
        // anything else renders.
        if (flags == 2 && composer.r()) {
            composer.w()
        } else {
            AlertDialogActions(
                null,
                content,
                overlay,
                composer,
                0,
                1
            )
        }
        return Unit
    }
}
