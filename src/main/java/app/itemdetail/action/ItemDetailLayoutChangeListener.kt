/*
 * On each layout change, stores the bottom compose bar's current pixel height in the view model's
 * UI state.
 */
package app.itemdetail.action

import android.view.View
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

class ItemDetailLayoutChangeListener(
    val activity: ItemDetailActivity,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val binding = activity.binding
        // A hidden or gone bar counts as zero height.
        val measuredHeight = if (binding.composeBottom.visibility == View.VISIBLE) {
            val binding = activity.binding
            binding.composeBottom.height
        } else {
            0
        }
        // Written on every callback, so a bar that becomes hidden resets the stored height to 0.
        activity.viewModel.uiState.bottomBarHeight.intValue = measuredHeight
    }
}
