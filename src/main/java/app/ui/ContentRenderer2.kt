/*
 * Draws DropdownItems.container sized by sizeFraction of the stored modifier, with a ListRenderer
 * over the context and selection callback as its content; invoke always returns Unit.
 */
package app.ui

import android.content.Context
import app.listing4.Prefecture
import jp.co.ixralia.fril.ui.components.SizeFractionKt

class ContentRenderer2(
    val modifier: androidx.compose.ui.d_2,
    val context: Context,
    val onItemSelected: Function1<Prefecture, Unit>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as G0.k_2
        // Drawing is skipped only when the low two bits of changedArg are 2 (6 and 3 is 2) and
        // composer.r() is true.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            DropdownItems.container(
                SizeFractionKt.sizeFraction(modifier),
                null,
                0L,
                0L,
                0.0f,
                O0.b_2.b(1710818948, ListRenderer(context, onItemSelected), composer),
                composer,
                196608,
            )
        }
        return Unit
    }
}
