package ui.support

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.geometry.RectPool

fun View.forEachDescendant(block: (View) -> Unit) {
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            block(child)
            child.forEachDescendant(block)
        }
    }
}

fun View.findAncestorById(id: Int): View? {
    val parent = parent as? View ?: return null
    // Searches each ancestor's subtree upward until a match is found or the root has no View
    // parent.
    return parent.findViewById<View>(id) ?: parent.takeIf { it != this }?.findAncestorById(id)
}

/**
 * This is reusable array for Views position
 */
private val location = IntArray(2)

fun View?.getScreenTop(): Float =
        if (this != null) {
            getLocationOnScreen(location)
            // Subtracts translationY so the result is the top without the current translation
            // offset.
            location[1] - translationY
        } else {
            0f
        }

/**
 * This returns a copy of a recycled Rect
 *
 * This returns a copy of a recycled Rect that has the position of the given View
 *
 * @return a copy of a recycled Rect with the position of the given View
 */
@SuppressLint("CheckResult")
fun View.getVisibleScreenRect(): Rect =
        getLocationOnScreen(location)
                .let {
                    RectPool.obtain().apply {
                        set(location[0], location[1], location[0] + width, location[1] + height)

                        // The temporary display-frame Rect goes back to the pool; the returned
                        // Rect is left to the caller.
                        with(RectPool.obtain()) {
                            getWindowVisibleDisplayFrame(this)
                            // Only the part inside the visible window frame is kept.
                            this@apply.intersect(this)
                            RectPool.recycle(this)
                        }
                    }
                }
