package app.ui

/**
 * How a child of the app-bar layout moves when the content under it scrolls: pinned in place,
 * scrolled away with the content, or collapsed (optionally with a parallax offset).
 */
sealed class ScrollBehavior {
    /** Stays in place; adds nothing to the scrollable range. */
    data object Pin : ScrollBehavior()

    /** Scrolls away with the content; with snap it settles fully shown or fully hidden. */
    data class Scroll(val snap: Boolean) : ScrollBehavior()

    /** Collapses as the content scrolls; with snap it settles fully open or fully collapsed. */
    data class Collapsing(val snap: Boolean) : ScrollBehavior()

    /** Collapses while its content moves by the given parallax offset. */
    data class CollapseParallax(val offset: Int) : ScrollBehavior()

    /** Collapsing kinds are clipped while they shrink; the others move whole. */
    fun isCollapsible(): Boolean = this is Collapsing || this is CollapseParallax

    companion object {
        /** A child with no behaviour of its own scrolls away with the content. */
        fun default(): ScrollBehavior = Scroll(false)
    }
}
