/*
 * Limits a LinearLayout's measured width and height to optional pixel bounds, taken from XML
 * attributes or assigned in code. onMeasure rewrites each incoming measure spec to the bound when
 * the bound is smaller, keeps the spec's mode, and lets LinearLayout measure its children against
 * the reduced size. Calling a setter stores the bound and requests layout.
 */
package jp.co.ixralia.fril.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import jp.co.ixralia.fril.R

class BoundedLinearLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    @JvmField
    var boundedWidth = 0

    /**
     * Height bound in pixels, where any value below 1 leaves height unbounded. Assigning the field
     * directly skips requestLayout.
     */
    @JvmField
    var boundedHeight = 0

    init {
        // A missing attribute gives 0,
        // which means no bound.
        context.obtainStyledAttributes(attrs, R.styleable.BoundedLinearLayout).also {
            boundedWidth = it.getDimensionPixelSize(R.styleable.BoundedLinearLayout_boundedWidth, 0)
            boundedHeight = it.getDimensionPixelSize(R.styleable.BoundedLinearLayout_boundedHeight, 0)
        }.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var actualWidthMeasureSpec = widthMeasureSpec
        val actualWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        if (boundedWidth in 1 until actualWidthSize) {
            val actualWidthMode = MeasureSpec.getMode(widthMeasureSpec)
            actualWidthMeasureSpec = MeasureSpec.makeMeasureSpec(boundedWidth, actualWidthMode)
        }
        var actualHeightMeasureSpec = heightMeasureSpec
        val actualHeightSize = MeasureSpec.getSize(heightMeasureSpec)
        // The mode is kept, so EXACTLY 800 with a bound of 400 becomes EXACTLY 400. A bound of 800
        // or more leaves the spec as passed.
        if (boundedHeight in 1 until actualHeightSize) {
            val actualHeightMode = MeasureSpec.getMode(heightMeasureSpec)
            actualHeightMeasureSpec = MeasureSpec.makeMeasureSpec(boundedHeight, actualHeightMode)
        }
        super.onMeasure(actualWidthMeasureSpec, actualHeightMeasureSpec)
    }

    fun setBoundedHeight(boundedHeight: Int) {
        this.boundedHeight = boundedHeight
        requestLayout()
    }

    fun setBoundedWidth(boundedWidth: Int) {
        this.boundedWidth = boundedWidth
        requestLayout()
    }
}
