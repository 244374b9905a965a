package app.outlet

/**
 * Turns a theme click at a list position into a TAction.ThemeSelected.
 */
class ThemeClickAdapter(
    private val onThemeClick: (TAction) -> Unit
) : (Int, ThemeSearchItem) -> Unit {

    override fun invoke(position: Int, theme: ThemeSearchItem) {
        onThemeClick(
            TAction.ThemeSelected(
                index = position,
                theme = theme,
            )
        )
    }
}
