/*
 * Holds one lambda, wrapped by O0.a_2 under a fixed key, that draws CheckIconHolder's check icon
 * through e0.i0_2.b, passing null and defaults for the remaining arguments.
 */
package album.picker

import app.icons.CheckIconHolder

object ImageSelectionComposables {
    val contentLambda = O0.a_2(-143697251, false, object : Function2<G0.k_2, Int, Unit> {
        override fun invoke(composer: G0.k_2, changed: Int) {
            if ((changed and 3) == 2 && composer.r()) {
                composer.w()
            } else {
                e0.i0_2.b(CheckIconHolder.getCheckIcon(), null, null, null, 0.0F, null, composer, 48, 124)
            }
        }
    })
}
