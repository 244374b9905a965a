package profile

/**
 * Makes the footer span spacerDp columns of the grid.
 */
class ItemSpacerLambda(val spacerDp: Int) : (n0.w_2) -> Any? {
    override fun invoke(w: n0.w_2): Any? =
        n0.c_2(n0.Q_2.a(spacerDp))
}
