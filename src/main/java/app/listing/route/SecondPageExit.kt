package app.listing.route

import c0.t_2

internal class SecondPageExit : (t_2) -> Any {
    /**
     * Passes argument 1 to t_2.c, the same call as SecondPageExitB.
     */
    override fun invoke(scope: t_2): Any {
        return t_2.c(scope, 1)
    }
}
