/*
 * Turns a chosen name into a HashTag and hands it to updateTitle.
 */
package app.itemdetail2

class NameSelectionHandler(private val updateTitle: (Tag) -> Unit) : (String) -> Unit {
    override fun invoke(name: String) {
        updateTitle(Tag.HashTag(name))
    }
}
