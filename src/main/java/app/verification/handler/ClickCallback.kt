package app.verification.handler

import android.view.View

/**
 * A bound view's click listener, as data binding makes one per click binding: a click hands the
 * view's source id to the binding that made it, which runs that view's click expression.
 */
class ClickCallback(
    private val handler: CallbackHandler,
    private val sourceId: Int,
) : View.OnClickListener {
    interface CallbackHandler {
        fun onClick(sourceId: Int)
    }

    interface Listener : CallbackHandler

    override fun onClick(view: View?) = handler.onClick(sourceId)
}
