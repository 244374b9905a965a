package app.outlet

/**
 * Turns a theme click at a list position into an OutletAction.ThemeSearchClicked.
 */
class ThemeClickAdapter(
    private val onThemeClick: (OutletAction) -> Unit
) : (Int, OutletItem) -> Unit {

    override fun invoke(position: Int, theme: OutletItem) {
        onThemeClick(
            OutletAction.ThemeSearchClicked(
                index = position,
                item = theme,
            )
        )
    }
}
