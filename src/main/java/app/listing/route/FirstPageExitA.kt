package app.listing.route

import c0.t_2

internal class FirstPageExitA : (t_2) -> Any {
    /**
     * Passes argument 0 to t_2.c, the same call as FirstPageExit.
     */
    override fun invoke(scope: t_2): Any {
        return t_2.c(scope, 0)
    }
}
