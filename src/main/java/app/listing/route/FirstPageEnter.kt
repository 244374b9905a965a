package app.listing.route

import c0.t_2

internal class FirstPageEnter : (t_2) -> Any {
    /**
     * Passes argument 0 to t_2.b, the same call as FirstPageEnterA and FirstPageEnterB.
     */
    override fun invoke(scope: t_2): Any {
        return t_2.b(scope, 0)
    }
}
