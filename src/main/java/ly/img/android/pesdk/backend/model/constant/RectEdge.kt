package ly.img.android.pesdk.backend.model.constant

import android.graphics.RectF

/**
 * A corner or side of a rectangle; its point is the corner itself, or the middle of the side.
 */
enum class RectEdge {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT,
    TOP,
    LEFT,
    RIGHT,
    BOTTOM;

    /** The x position of this edge's point on [rect]. */
    fun edgeX(rect: RectF): Float = when (this) {
        TOP_LEFT, BOTTOM_LEFT, LEFT -> rect.left
        TOP_RIGHT, BOTTOM_RIGHT, RIGHT -> rect.right
        TOP, BOTTOM -> rect.centerX()
    }

    /** The y position of this edge's point on [rect]. */
    fun edgeY(rect: RectF): Float = when (this) {
        TOP_LEFT, TOP_RIGHT, TOP -> rect.top
        BOTTOM_LEFT, BOTTOM_RIGHT, BOTTOM -> rect.bottom
        LEFT, RIGHT -> rect.centerY()
    }

    /** The edge across the rectangle from this one. */
    fun opposite(): RectEdge = when (this) {
        TOP_LEFT -> BOTTOM_RIGHT
        TOP_RIGHT -> BOTTOM_LEFT
        BOTTOM_RIGHT -> TOP_LEFT
        BOTTOM_LEFT -> TOP_RIGHT
        TOP -> BOTTOM
        LEFT -> RIGHT
        RIGHT -> LEFT
        BOTTOM -> TOP
    }
}
