/*
 * Builds one outline made of a rounded rectangle filling the given size and a small triangle
 * hanging below its bottom edge near the right end, and keeps the last result. Because this is an
 * object, its three mutable cache fields form a one-entry cache that every caller shares. Layout
 * direction is ignored, so the arrow sits on the right in both directions.
 */
package app.listing2

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Shape with a rectangular body and a downward-pointing triangular callout arrow.
 * Caches the outline based on density and size.
 */
object CalloutShape : Shape {
    private val cornerRadius = 4f // dp
    private val arrowWidth = 14f // dp
    private val arrowHeight = 8f // dp
    private val arrowEndInset = 12f // dp from right edge

    /**
     * The cached outline is reused only while both size and density match the previous call; any
     * change rebuilds it.
     */
    private var cachedOutline: Outline? = null
    private var cachedSize: Size = Size.Unspecified
    private var cachedDensity: Float = 0f

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // Return cached outline if density and size haven't changed
        if (cachedOutline != null && density.density == cachedDensity && size == cachedSize) {
            return cachedOutline!!
        }
        cachedSize = size
        cachedDensity = density.density

        val body = Path().apply {
            addRoundRect(
                RoundRect(
                    left = 0f,
                    top = 0f,
                    right = size.width,
                    bottom = size.height,
                    radiusX = with(density) { cornerRadius.dp.toPx() },
                    radiusY = with(density) { cornerRadius.dp.toPx() },
                ),
            )
        }

        // Example at density 2 with a 200×40 size: the right base corner is at x 176, the base
        // reaches back to 148, and the tip is at (162, 56), so the outline extends 16 px below the
        // bounds.
        val centerX = size.width - with(density) { arrowEndInset.dp.toPx() }
        // The tip at centerX - arrowWidthPx / 2 lies in the middle of the base.
        val arrowWidthPx = with(density) { arrowWidth.dp.toPx() }
        val top = size.height
        val bottom = size.height + with(density) { arrowHeight.dp.toPx() }

        val arrow = Path().apply {
            moveTo(centerX, top)
            lineTo(centerX - arrowWidthPx, top)
            lineTo(centerX - arrowWidthPx / 2, bottom)
            close()
        }

        val combined = Path().apply {
            // Union merges the triangle into the body; a false result throws before anything is
            // stored in cachedOutline.
            if (!op(body, arrow, PathOperation.Union)) {
                throw IllegalArgumentException(
                    "Path.combine() failed.  This may be due an invalid path; in particular, " +
                        "check for NaN values.",
                )
            }
        }
        cachedOutline = Outline.Generic(combined)
        return cachedOutline!!
    }

    /**
     * Every reference is this same object, so equality reduces to identity.
     */
    override fun equals(other: Any?): Boolean = this === other || other is CalloutShape
    override fun hashCode(): Int = 15259723
    override fun toString(): String = "CalloutShape"
}
