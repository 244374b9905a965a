package app.listing.route

import c0.t_2

internal class SecondPageEnter : (t_2) -> Any {
    /**
     * Passes argument 1 to t_2.b, the same call as SecondPageEnterB.
     */
    override fun invoke(scope: t_2): Any {
        return t_2.b(scope, 1)
    }
}
