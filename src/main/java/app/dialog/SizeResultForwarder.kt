/*
 * Sends a checkbox item's size group id and size ids to the owning dialog's listener, using an
 * empty list when the ids are null, then dismisses the dialog.
 */
package app.dialog

internal class SizeResultForwarder(private val owner: SizeSelectDialog) :
    (SelectSizeViewModel.CheckBoxItem) -> Unit {
    override fun invoke(it: SelectSizeViewModel.CheckBoxItem) {
        run {
            val listener = owner.listener
            if (listener != null) {
                listener.onItemsLoaded(
                    it.sizeGroupId,
                    it.sizeIds ?: ArrayList<Int>(),
                )
            }
        }
        owner.dismissAllowingStateLoss()
    }
}
