package app.listing.route

import c0.t_2

internal class ComposableSwitchB(
    private val kind: Int
) : (t_2) -> Any {
    override fun invoke(scope: t_2): Any {
        // Kind 0 calls t_2.b with 1; any other kind calls t_2.c with 0.
        return when (kind) {
            0 -> t_2.b(scope, 1)
            else -> t_2.c(scope, 0)
        }
    }
}
