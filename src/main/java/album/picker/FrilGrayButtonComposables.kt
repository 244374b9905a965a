/*
 * Holds one lambda, created with the object and wrapped by O0.a_2 under a fixed key. The lambda
 * passes a string looked up by resource id through w1.g_2.a to B0.i4_2.b, with every other
 * argument left null or zero.
 */
package album.picker

object FrilGrayButtonComposables {
    val buttonLambda = O0.a_2(-306035570, false, object : Function3<l0.D0_2, G0.k_2, Int, Unit> {
        override fun invoke(scope: l0.D0_2, composer: G0.k_2, changed: Int) {
            if ((changed and 0x11) == 16 && composer.r()) {
                composer.w()
            } else {
                B0.i4_2.b(
                    w1.g_2.a(2131952260, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
        }
    })
}
