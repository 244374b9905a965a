/*
 * With kind 0, casts the argument to navigation's PopUpToBuilder, sets inclusive and returns Unit.
 * Any other kind ignores the argument and returns 100L.
 */
package app.listing.route

import androidx.navigation.PopUpToBuilder as NavPopUpToBuilder

internal class PopUpToBuilder(
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        return when (kind) {
            0 -> {
                (arg as NavPopUpToBuilder).inclusive = true
                Unit
            }
            else -> 100L
        }
    }
}
