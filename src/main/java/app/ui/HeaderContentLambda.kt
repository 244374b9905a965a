/*
 * Takes a composer and a changed bitmask and, unless skipped, builds two provided values: one from
 * contentColor's value, and one rebuilding the value read through textStyleLocal with
 * theme.fontSize(). It passes both, plus a PaddedContentLambda over inner and body, to G0.B_2.b.
 */
package app.ui

class HeaderContentLambda(
    private val theme: AlertSize,
    private val contentColor: G0.I1_2<Z0.n0_2>,
    private val inner: l0.u0_2,
    private val body: O0.a_2
) : Function2<G0.k_2, Int, Unit> {

    override fun invoke(composer: G0.k_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 3) == 2 && composer.r()) {
            // Reached only when the low two bits of changed equal 2 and composer.r() is true, for
            // example changed 6, since 6 and 3 = 2; changed 3 never gets here.
            composer.w()
        } else {
            val provider = B0.s0_2.a_5.b(Z0.n0_2.c(contentColor.value.a))
            val textStyleLocal = B0.i4_2.a_5
            val textStyleProvider = textStyleLocal.b(
                A1.P_2.a(
                    composer.I(textStyleLocal) as A1.P_2, 0L, theme.fontSize(), null, null, 0L, 0L, null, 0, 0L,
                    null, null, 16777209
                )
            )
            G0.B_2.b(
                arrayOf(provider, textStyleProvider),
                O0.b_2.b(810239759, PaddedContentLambda(inner, body), composer),
                composer,
                56
            )
        }
    }
}
