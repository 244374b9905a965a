/*
 * Navigates to a route with single-top options, avoiding stacked duplicate destinations.
 */
package album.picker

import androidx.navigation.NavController

internal fun NavController.navigateSingleTop(route: String) {
    val navOptionsSetter = NavOptionsSetter()
    this.navigate(route, navOptionsSetter)
}
