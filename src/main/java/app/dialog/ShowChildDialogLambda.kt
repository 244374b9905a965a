/*
 * Opens a SelectSizeDialogFragment, built from the owner's size group id and custom-size flag, as
 * a child of the owning dialog under that fragment's TAG.
 */
package app.dialog

internal class ShowChildDialogLambda(private val owner: SizeSelectDialog) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val mSelectSizeDialogFragment: SelectSizeDialogFragment =
            SelectSizeDialogFragment.factory.create(
                owner.sizeGroupId,
                owner.enableCustomSize,
            )

        mSelectSizeDialogFragment.show(
            owner.childFragmentManager,
            SelectSizeDialogFragment.TAG,
        )
    }
}
