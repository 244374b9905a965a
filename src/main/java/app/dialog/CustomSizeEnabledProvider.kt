/*
 * Reads the enable_custom_size flag from the fragment's arguments; a missing key gives false.
 */
package app.dialog

internal class CustomSizeEnabledProvider(private val fragment: SelectSizeDialogFragment) : () -> Boolean {
    override fun invoke() =
        fragment.arguments?.getBoolean("enable_custom_size") as Boolean
}
