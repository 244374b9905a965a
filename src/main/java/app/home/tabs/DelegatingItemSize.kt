package app.home.tabs

import app.theme.DropdownItemContent

// Forwards everything to base, except that the drag slop is doubled.
class DelegatingItemSize(private val base: DropdownItemContent) : DropdownItemContent {
    override fun primaryTimeout(): Long = base.primaryTimeout()

    override fun secondaryTimeout(): Long = base.secondaryTimeout()

    override fun minimumInterval(): Long = base.minimumInterval()

    override fun inputSlop(): Float = base.inputSlop()

    override fun minimumTargetSize(): Long = base.minimumTargetSize()

    override fun maximumVelocity(): Float = base.maximumVelocity()

    /**
     * Doubled drag slop: a base of 8f becomes 16f, so twice the movement is needed before a drag
     * starts.
     */
    override fun dragSlop(): Float = base.dragSlop() * 2

    override fun lineMargin(): Float = base.lineMargin()
}
