/*
 * Composable content that calls B0.i4_2.b with a string fetched by a fixed id. It also passes the
 * caller's modifier after two calls from the foundation layout package have been applied to it.
 * Every other argument is left at zero, null or false.
 */
package album.picker

class PermissionMessageContent(
        val modifier: androidx.compose.ui.d_2
) : Function2<G0.k_2, Int, Unit> {
    override fun invoke(composer: G0.k_2, changed: Int) {
        // Content is emitted only when this check fails; otherwise composer.w() runs instead.
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            B0.i4_2.b(
                    w1.g_2.a(2131952259, composer),
                    androidx.compose.foundation.layout.i_2.u(
                            androidx.compose.foundation.layout.i_2.d(modifier, 1.0f),
                            S0.c_2.a_2.e,
                            2
                    ),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
            )
        }
    }
}
