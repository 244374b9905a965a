package app.listing.route

import c0.t_2

internal class ComposableSwitch(
    private val kind: Int
) : (t_2) -> Any {
    override fun invoke(scope: t_2): Any {
        // Kind 0 calls t_2.c with 0; any other kind calls t_2.b with 0.
        return when (kind) {
            0 -> t_2.c(scope, 0)
            else -> t_2.b(scope, 0)
        }
    }
}
