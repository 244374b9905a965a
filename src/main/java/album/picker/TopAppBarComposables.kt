/*
 * Creates three composable lambdas with O0.a_2 under fixed keys; only the first is kept in a
 * field. Every one shares the same skip check on its changed flags.
 */
package album.picker

object TopAppBarComposables {
    /**
     * Has no drawing branch, so when the skip check fails it emits nothing.
     */
    val topAppBarLambda = O0.a_2(518017396, false, object : Function3<l0.D0_2, G0.k_2, Int, Unit> {
        override fun invoke(scope: l0.D0_2, composer: G0.k_2, changed: Int) {
            if ((changed and 0x11) == 16 && composer.r()) {
                composer.w()
            }
        }
    })

    init {
        // Like topAppBarLambda, it draws nothing in either branch.
        O0.a_2(-1229626666, false, object : Function2<G0.k_2, Int, Unit> {
            override fun invoke(composer: G0.k_2, changed: Int) {
                if ((changed and 3) == 2 && composer.r()) {
                    composer.w()
                }
            }
        })
        // Shows the fixed text Action through B0.i4_2.b, with the other arguments null or zero.
        O0.a_2(-1449187201, false, object : Function2<G0.k_2, Int, Unit> {
            override fun invoke(composer: G0.k_2, changed: Int) {
                if ((changed and 3) == 2 && composer.r()) {
                    composer.w()
                } else {
                    B0.i4_2.b(
                        "Action",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                }
            }
        })
    }
}
