/*
 * Configures a navigation argument as an integer defaulting to 0, the form initialIndex uses in
 * the viewer route.
 */
package album.picker

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class NavArgumentInitializer : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
        builder.defaultValue = 0
    }
}
