/*
 * An image button that flips a checked state on each click and animates the change. An attribute
 * chooses between two pairs of drawables: a base icon, set initially and on checking, and a
 * TransitionDrawable shown on unchecking. Checking resets the transition and plays a 300 ms scale
 * bounce. Unchecking swaps in the transition and runs its 250 ms cross-fade. The checked flag is
 * also merged into the drawable state so that state lists can react.
 */
package jp.co.ixralia.fril.view

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import jp.co.ixralia.fril.R

class LikeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs, 0), Checkable {

    private var checked = false

    private val iconDrawable: Drawable?
    private val transitionIcon: TransitionDrawable?

    init {
        isClickable = true
        setBackgroundResource(2131231555)

        // The attribute array is recycled inside also, after the boolean is read and before that
        // value is returned.
        val isPrimary = context.obtainStyledAttributes(attrs, R.styleable.LikeButton, 0, 0).let {
            it.getBoolean(R.styleable.LikeButton_isPrimary, false).also { _ ->
                it.recycle()
            }
        }
        if (isPrimary) {
            iconDrawable = context.getDrawable(2131231556)
            // The nullable cast lets null through, but it throws ClassCastException if the
            // resource is another drawable type.
            transitionIcon = context.getDrawable(2131231614) as TransitionDrawable?
        } else {
            iconDrawable = context.getDrawable(2131231554)
            transitionIcon = context.getDrawable(2131231613) as TransitionDrawable?
        }

        setImageDrawable(iconDrawable)
        scaleType = ImageView.ScaleType.CENTER

        // Cross-fade fades the first layer out as the second fades in, instead of drawing the
        // second over a fully opaque first layer.
        transitionIcon?.isCrossFadeEnabled = true
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableStates = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(drawableStates, CHECKED_STATE_SET)
        }
        return drawableStates
    }

    override fun performClick(): Boolean {
        // Toggling before super means click listeners already see the new checked state.
        toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()

            if (checked) {
                // Returns the transition to its first layer before the base icon is shown again.
                transitionIcon?.resetTransition()
                setImageDrawable(iconDrawable)

                // Keyframes over the 300 ms run: scale is 0.8 at 0 ms, 1.5 at 150 ms, 0.9 at 270
                // ms and 1.0 at 300 ms. The Y holder repeats the same values so the scale stays
                // uniform.
                val pvhX = PropertyValuesHolder.ofKeyframe("scaleX",
                    Keyframe.ofFloat(0f, .8f),
                    Keyframe.ofFloat(.5f, 1.5f),
                    Keyframe.ofFloat(.9f, .9f),
                    Keyframe.ofFloat(1f, 1f)
                )
                val pvhY = PropertyValuesHolder.ofKeyframe("scaleY",
                    Keyframe.ofFloat(0f, .8f),
                    Keyframe.ofFloat(.5f, 1.5f),
                    Keyframe.ofFloat(.9f, .9f),
                    Keyframe.ofFloat(1f, 1f)
                )

                val scaleXObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, pvhX)
                val scaleYObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, pvhY)
                AnimatorSet().apply {
                    playTogether(scaleXObjectAnimator, scaleYObjectAnimator)
                    this.duration = 300L
                }.start()

            } else {
                // Unchecking shows the transition drawable and fades it over 250 ms, and no scale
                // animation runs.
                setImageDrawable(transitionIcon)
                transitionIcon?.startTransition(250)
            }
        }
    }

    override fun toggle() {
        // Assigning isChecked routes the toggle through setChecked, so the redraw and the
        // animation both happen.
        isChecked = !isChecked
    }

    companion object {

        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
