package profile

/**
 * Makes the item span all columns of the grid.
 */
class ItemPaddingLambda(val columns: Int) : (n0.w_2) -> Any? {
    override fun invoke(w: n0.w_2): Any? =
        n0.c_2(n0.Q_2.a(columns))
}
