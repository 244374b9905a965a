/*
 * Spaces a horizontal banner list: the list's outer edges get full spacing and neighbouring items
 * are separated by half spacing on each item's right.
 */
package balance.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.balance.BalanceActivity

class BannerItemDecoration(activity: BalanceActivity) : RecyclerView.ItemDecoration() {

    private val spacing = activity.resources.getDimension(R.dimen.spacing_medium).toInt()

    /**
     * Integer division drops an odd pixel, so a spacing of 15 gives 7.
     */
    private val halfSpacing = spacing / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With any other layout manager, or none, the offsets stay unchanged.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        val itemCount = layoutManager.itemCount
        val isLast = position == itemCount - 1
        when {
            // Checked before isLast, so a one-item list gets spacing left and half right, not full
            // right spacing.
            position == 0 -> {
                outRect.left = spacing
                outRect.right = halfSpacing
            }
            isLast -> {
                outRect.left = 0
                outRect.right = spacing
            }
            else -> {
                outRect.left = 0
                outRect.right = halfSpacing
            }
        }
    }
}
