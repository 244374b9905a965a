/*
 * Navigation options callback that sets single-top, so the current top destination is reused.
 */
package album.picker

import androidx.navigation.NavOptionsBuilder

internal class NavOptionsSetter : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
