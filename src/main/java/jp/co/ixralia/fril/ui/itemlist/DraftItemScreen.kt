package jp.co.ixralia.fril.ui.itemlist

import app.sell.DraftItemEventHandler
import draftlist.DraftItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Composable body for the draft list, handing a remembered click handler bound to the activity to
 * DraftItem.
 */
class DraftItemScreen(private val activity: DraftItemActivity) : Function2<G0.k_2, Int, Unit> {
    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            composer.K(-1463787489)
            val activityChanged = composer.J(activity)
            var clickHandler = composer.f()
            // Rebuilt only on a new activity or an empty slot, so DraftItem does not recompose
            // just because the lambda changed.
            if (activityChanged || clickHandler === G0.k_2.a_2.a) {
                clickHandler = DraftItemEventHandler(activity)
                composer.C(clickHandler)
            }
            composer.B()
            DraftItem(clickHandler as Function1<*, *>, null, null, composer, 0, 6)
        }
    }
}
