package app.listing.route

import Y2.l0_2

internal class PopUpToBuilder(
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        // Kind 0 sets the flag and returns Unit; any other kind returns 100L.
        return when (kind) {
            0 -> {
                (arg as l0_2).a = true
                Unit
            }
            else -> 100L
        }
    }
}
