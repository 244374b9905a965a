/*
 * Handles one of two callbacks, chosen by kind. Kind 0 begins a drag on a SwipeState, and any
 * other kind shows an error on a ReportItemActivity and then closes it.
 */
package app.itemdetail.swipe

import android.app.Activity
import jp.co.ixralia.fril.ui.itemdetail.ReportItemActivity
import app.common2.ErrorMessages
import input.DrawScope
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ItemDetailCallback(
    private val kind: Int,
    private val target: Any
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val change = value as DrawScope
            val state = target as SwipeState
            // Any running fling is cancelled before the drag is marked active, so the two do not
            // move the content at once. The first sample starts the tracker that finishLoop later
            // reads for fling velocity.
            state.flingJob?.cancel(null)
            state.isDragging.value = true
            state.tracker.addSample(change.time, change.position)
            Unit
        }
        else -> {
            val e = value as Throwable
            val activity: Activity = target as ReportItemActivity
            ErrorMessages.showError(activity, e)
            activity.finish()
            Unit
        }
    }
}
