/*
 * Passes exactly the icon, string, modifier and numbers that SearchDescriptionLambda passes to
 * i0_2.b. It calls w() instead when the low two bits of changed equal 2 and r() is true.
 */
package app.ui.compose2

import jp.co.ixralia.fril.R

import app.icons.TagOutlineIcon
import e0.i0_2

object SearchDescriptionTextLambda : (G0.k_2, Int) -> Unit {
    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            i0_2.b(
                TagOutlineIcon.tagOutlineIcon,
                w1.g_2.a(R.string.description_tag_count, composer),
                androidx.compose.foundation.layout.i_2.m(androidx.compose.ui.d_2.a_2.a, 13),
                null,
                0.54f,
                null,
                composer,
                196992,
                88,
            )
        }
    }
}
