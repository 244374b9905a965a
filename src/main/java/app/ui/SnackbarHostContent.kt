package app.ui

class SnackbarHostContent(
    private val content: (SheetController, G0.k_2, Int) -> Unit,
    private val snackbarData: SheetController?
) : (Any?, Any?) -> Any? {

    @Override
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as G0.k_2
        val changed = (p2 as Number).toInt()
        // The body is skipped only when the parameters are unchanged and the composer permits
        // skipping.
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            val currentSnackbarData = snackbarData
            // snackbarData must be non-null here; a null value throws.
            currentSnackbarData!!
            content.invoke(currentSnackbarData, composer, 0)
        }
        return Unit
    }
}
