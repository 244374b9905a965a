/*
 * Emits M0_2.a with a modifier from g_2.j, given 8 and 13. It calls w() instead when changed
 * masked with 0x11 is 16 and r() is true.
 */
package app.ui.compose2

import B0.M0_2

object SearchSpacerItemLambda : (m0.c_2, G0.k_2, Int) -> Unit {
    override fun invoke(
        it: m0.c_2,
        composer: G0.k_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.w()
        } else {
            M0_2.a(
                androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.d_2.a_2.a, 0.0f, 8, 0.0f, 0.0f, 13),
                0L,
                0.0f,
                0.0f,
                composer,
                6,
                14,
            )
        }
    }
}
