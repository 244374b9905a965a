/*
 * Binds a section to its index so that a click with no arguments forwards both to onClick.
 */
package app.outlet

class SectionClickAction(
    private val onClick: (Int, BannerSection) -> Unit,
    private val index: Int,
    private val section: BannerSection
) : () -> Unit {
    override fun invoke() {
        onClick(index, section)
    }
}
