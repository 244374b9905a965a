/*
 * Dialog body: unless i and 3 equals 2 and r() returns true, it calls showItemMenu with the stored
 * title, items and onItemClick, a null modifier and flags 0.
 */
package app.outlet

public class OutletListContent(
    val title: String,
    val items: List<Category.OutletPageItem>,
    val onItemClick: (Category.OutletPageItem) -> Unit
) : Function2<G0.k_2, Int, Unit> {
    override fun invoke(composer: G0.k_2, i: Int) {
        if ((i and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            OutletDialogs.showItemMenu(title, items, onItemClick, null, composer, 0)
        }
    }
}
