package album.picker

import c0.t_2

// Lambda passed to a navigation composable() destination
private fun NavComposableOne(): t_2.() -> Any? = {
    t_2.c(this, 1)
}
