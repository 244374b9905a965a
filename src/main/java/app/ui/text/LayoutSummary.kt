package app.ui.text

/**
 * What EllipsizedText reports after its text is laid out: the lines the whole text needs at the
 * view's width, and whether that is more than the lines shown.
 */
class LayoutSummary(
    val lineCount: Int,
    val isOverflow: Boolean,
)
