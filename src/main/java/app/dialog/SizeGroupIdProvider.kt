/*
 * Reads size_group_id from the fragment's arguments, giving -1 when the key is absent.
 */
package app.dialog

internal class SizeGroupIdProvider(private val fragment: SelectSizeDialogFragment) : () -> Int {
    override fun invoke() =
        fragment.arguments?.getInt("size_group_id", -1) as Int
}
