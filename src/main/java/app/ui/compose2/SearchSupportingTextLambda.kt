/*
 * Draws FolderOutlineIcon with the description_set_folder string through i0_2.b. It uses the same
 * numbers as the tag lambdas, except 12 goes to i_2.m. It calls w() instead when the low two bits
 * of changed equal 2 and r() holds.
 */
package app.ui.compose2

import jp.co.ixralia.fril.R

import app.icons.FolderOutlineIcon
import e0.i0_2

object SearchSupportingTextLambda : (G0.k_2, Int) -> Unit {
    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            i0_2.b(
                FolderOutlineIcon.folderOutline,
                w1.g_2.a(R.string.description_set_folder, composer),
                androidx.compose.foundation.layout.i_2.m(androidx.compose.ui.d_2.a_2.a, 12),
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
