/*
 * A LinearLayout that implements Checkable and reports its checked flag as the android
 * state_checked drawable state. State-list drawables on it can then follow the checked state.
 */
package jp.co.ixralia.fril.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

class CheckableLinearLayout(context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs), Checkable {

    private var checked: Boolean = false

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that state_checked fits when it is merged into the array
        // returned by super.
        val drawableStates = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(drawableStates, CHECKED_STATE_SET)
        }
        return drawableStates
    }

    override fun setChecked(checked: Boolean) {
        // Redraws only on an actual change. refreshDrawableState calls onCreateDrawableState
        // again.
        if (checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !isChecked
    }

    companion object {

        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
