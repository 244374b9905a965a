/*
 * Holds one shared text-button content lambda wrapped in O0.a_2 with a fixed key and false. The
 * lambda casts its three arguments and then either calls composer.w() or passes w1.g_2.a's result
 * for a fixed id to B0.i4_2.b.
 */
package app.ui

object TextButtonDefaults {
    val textButtonContent = O0.a_2(
        565540826, false, TextButtonContentLambda.Instance
    )

    class TextButtonContentLambda : (Any?, Any?, Any?) -> Any? {
        @Override
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            val rowScope = p1 as l0.D0_2
            val composer = p2 as G0.k_2
            val changed = (p3 as Number).toInt()
            // Mask 17 keeps bits 0 and 4; only value 16 with r() true takes the w() branch.
            val flags = changed and 17

            if (flags == 16 && composer.r()) {
                composer.w()
            } else {
                B0.i4_2.b(
                    w1.g_2.a(2131952690, composer), null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }

            return Unit
        }

        companion object {
            /**
             * Single shared instance, so every use references the same lambda object.
             */
            val Instance = TextButtonContentLambda()
        }
    }
}
