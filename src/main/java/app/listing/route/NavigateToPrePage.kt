/*
 * Configures navigation that pops back through PrePage inclusively, because PopUpToBuilder(0) sets
 * inclusive. It also launches single-top and restores saved state.
 */
package app.listing.route

import androidx.navigation.NavOptionsBuilder

internal class NavigateToPrePage : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        val popUpToBuilder = PopUpToBuilder(0)
        // PrePage までの画面をポップする
        options.popUpTo<ListingPrePageRoute.PrePage> { popUpToBuilder(this) }
        options.launchSingleTop = true
        options.restoreState = true
    }
}
