package profile

/**
 * Makes the empty item span gapDp grid columns.
 */
class ItemGapLambda(val gapDp: Int) : (n0.w_2) -> Any? {
    override fun invoke(w: n0.w_2): Any? =
        n0.c_2(n0.Q_2.a(gapDp))
}
