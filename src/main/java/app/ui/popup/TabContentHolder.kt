/*
 * Counts its child views as pages for pageCount. TabItemClickListener sets page to the clicked
 * item's index in the adapter list, which indexOf makes -1 for an item that is not in that list.
 */
package app.ui.popup

import android.view.View
import android.view.ViewGroup
import app.editor.StateRelativeLayout

class TabContentHolder protected constructor() : StateRelativeLayout(null, null) {
    val pageTitles: List<NamedParcelable>?
        get() = null
    var page: Int
        get() = 0
        set(value) {
            throw NullPointerException()
        }
    val pageCount: Int
        get() = childCount
    var tabListener: (() -> Unit)? = null


    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        throw NullPointerException()
    }

    public override fun addViewInLayout(
        child: View?,
        index: Int,
        params: ViewGroup.LayoutParams,
        preventRequestLayout: Boolean
    ): Boolean {
        super.addViewInLayout(child, index, params, preventRequestLayout)
        throw NullPointerException()
    }
}
