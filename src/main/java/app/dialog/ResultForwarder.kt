/*
 * Sends a chosen text item's size group id, size id and name to the owning dialog's listener if
 * one is set, then dismisses that dialog either way.
 */
package app.dialog

internal class ResultForwarder(private val owner: SizeSelectDialog) :
    (SelectSizeViewModel.TextItem) -> Unit {
    override fun invoke(it: SelectSizeViewModel.TextItem) {
        run {
            val listener = owner.listener
            if (listener != null) {
                listener.onItemUpdated(
                    it.sizeGroupId,
                    it.sizeId,
                    it.sizeName,
                )
            }
        }
        owner.dismissAllowingStateLoss()
    }
}
