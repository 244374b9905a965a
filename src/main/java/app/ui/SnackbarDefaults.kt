package app.ui

object SnackbarDefaults {
    val snackbarDefaultContent: O0.a_2 = O0.a_2(
        -1316774509, false, SnackbarDefaultContentLambda.Instance
    )

    class SnackbarDefaultContentLambda : (Any?, Any?, Any?) -> Any? {
        @Override
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            val data = p1 as SheetController
            val composer = p2 as G0.k_2
            var changed = (p3 as Number).toInt()

            // When the caller gave no stability bits for data, they are computed: 4 if it changed,
            // 2 if not.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.J(data)) 4 else 2
            }

            // The mask 19 checks the data bits and the force bit together; 18 means unchanged.
            if ((changed and 19) == 18 && composer.r()) {
                composer.w()
            } else {
                // Only the data bits (mask 14) are forwarded to Snackbar.
                Snackbar(data, null, false, null, 0L, 0L, 0L, 0.0f, composer, changed and 14)
            }

            return Unit
        }

        companion object {
            val Instance = SnackbarDefaultContentLambda()
        }
    }
}
