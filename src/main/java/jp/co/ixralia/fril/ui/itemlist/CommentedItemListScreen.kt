package jp.co.ixralia.fril.ui.itemlist

import app.item.list.ItemListRoute
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Composable body for the commented item list: binds the activity's finish and onEvent into
 * handlers cached across recompositions, then hands them to ItemListRoute.
 */
class CommentedItemListScreen(
    private val activity: CommentedItemListActivity,
) : Function2<G0.k_2, Int, Unit> {

    override fun invoke(composer: G0.k_2, changed: Int) {
        // Skips the group when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            composer.K(1626576637)
            val activityChanged = composer.J(activity)
            var finishHandler = composer.f()
            val empty = G0.k_2.a_2.a
            // A handler is rebuilt only when the activity instance changed or nothing is cached
            // yet; otherwise the stored one is reused, so ItemListRoute sees a stable lambda.
            if (activityChanged || finishHandler === empty) {
                finishHandler = FinishCommentedActivityReference(
                    0, activity, CommentedItemListActivity::class.java, "finish", "finish()V", 0
                )
                composer.C(finishHandler)
            }
            composer.B()
            // Each cached handler needs its own group key, or the two remembered slots would
            // collide.
            composer.K(1626578046)
            val eventActivityChanged = composer.J(activity)
            var eventHandler = composer.f()
            if (eventActivityChanged || eventHandler === empty) {
                eventHandler = OpenItemDetailReference(
                    1, activity, CommentedItemListActivity::class.java, "onEvent",
                    "onEvent(Ljp/co/ixralia/fril/ui/mylist/itemlists/ItemListScreenEvent;)V", 0
                )
                composer.C(eventHandler)
            }
            composer.B()
            ItemListRoute(
                finishHandler as Function0<*>,
                eventHandler as Function1<*, *>,
                null,
                null,
                null,
                composer,
                0,
            )
        }
    }
}
