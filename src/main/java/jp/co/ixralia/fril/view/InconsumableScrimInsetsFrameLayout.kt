/*
 * Paints one drawable, read from the scrimInsets styleable, over chosen edges of the view after
 * the view itself is drawn, and sizes each edge strip from insetsRect. The edge mask and the
 * drawable are fixed at construction. draw paints one strip for each set bit. The attach and
 * detach hooks set and clear the drawable's callback. insetsRect is lateinit, so it must be
 * assigned before the first draw that has a drawable.
 */
package jp.co.ixralia.fril.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.store.Styleable
import app.view.widgets.InsetsListener
import java.util.WeakHashMap
import compat.ViewEntry
import compat.ViewSupport

/**
 * A frame layout that draws a scrim drawable over the window inset edges selected by [insetEdges].
 */
class InconsumableScrimInsetsFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Bit flags of the edges the scrim is drawn on: 1 left, 2 top, 4 right, 8 bottom.
     */
    private var insetEdges: Int = 0

    private var statusBarBackground: Drawable? = null

    private val tempRect = Rect()

    lateinit var insetsRect: Rect

    init {

        context.obtainStyledAttributes(attrs, Styleable.scrimInsets,
            0, 2132018482
        ).also {
            statusBarBackground = it.getDrawable(0)
            // A missing edge attribute defaults to INSET_ALL, so all four strips are drawn.
            insetEdges = it.getInteger(1, INSET_ALL)
        }.recycle()

        setWillNotDraw(true)

        val insetsListener = InsetsListener(this)
        val viewEntries: WeakHashMap<View, ViewEntry> = ViewSupport.viewEntries
        ViewSupport.InsetsSupport.setInsetsListener(this, insetsListener)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val width = width
        val height = height
        // Nothing is drawn when no drawable was supplied.
        statusBarBackground?.let {

            val sc = canvas.save()
            // Translating by the scroll offset keeps the strips pinned to the visible bounds while
            // the content scrolls.
            canvas.translate(scrollX.toFloat(), scrollY.toFloat())

            if (insetEdges and 1 != 0) {
                // The left strip spans only between the top and bottom insets, so it does not
                // overlap those strips. For example, a 1080x1920 view with insets left 0, top 63
                // and bottom 126 gives the empty rect (0, 63, 0, 1794).
                tempRect.set(0, insetsRect.top, insetsRect.left, height - insetsRect.bottom)
                it.bounds = tempRect
                it.draw(canvas)
            }
            if (insetEdges and 2 != 0) {
                // The top and bottom strips span the full width and so cover the corners.
                tempRect.set(0, 0, width, insetsRect.top)
                it.bounds = tempRect
                it.draw(canvas)
            }
            if (insetEdges and 4 != 0) {
                // With right inset 48 in a 1080x1920 view, the rect is (1032, 63, 1080, 1794).
                tempRect.set(width - insetsRect.right, insetsRect.top, width,
                    height - insetsRect.bottom)
                it.bounds = tempRect
                it.draw(canvas)
            }
            if (insetEdges and 8 != 0) {
                tempRect.set(0, height - insetsRect.bottom, width, height)
                it.bounds = tempRect
                it.draw(canvas)
            }

            // Restores the save taken before the translation, so later drawing is not shifted.
            canvas.restoreToCount(sc)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The drawable's callback points at this view only while the view is attached, and
        // detaching clears that reference.
        statusBarBackground?.callback = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        statusBarBackground?.callback = null
    }

    companion object {

        /**
         * No edge flags.
         */
        const val noInsetEdges = 0

        /**
         * All four edges: bottom, right, top and left.
         */
        const val INSET_ALL = 0xF
    }
}
