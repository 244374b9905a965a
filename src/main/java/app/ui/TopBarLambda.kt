/*
 * Given a composer, and unless skipped, it computes a measure policy, key hash, local map and
 * materialized modifier, then calls composer.u with the node factory or composer.A. It writes
 * those values through G0.M1_2.a and c0.f0_2.a, runs content with l0.v_2.a as scope, and ends with
 * composer.H().
 */
package app.ui

class TopBarLambda(
    private val content: O0.a_2
) : Function2<G0.k_2, Int, Unit> {

    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.a
            val measurePolicy = l0.s_2.a(l0.d_2.c, S0.c_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = r1.g_2.a_2.b_4
            // A null from composer.t() calls G0.i_2.b() and then always throws
            // NullPointerException.
            if (composer.t() == null) {
                G0.i_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.l()) {
                composer.u(nodeFactory)
            } else {
                composer.A()
            }
            G0.M1_2.a(composer, measurePolicy, r1.g_2.a_2.f)
            G0.M1_2.a(composer, localMap, r1.g_2.a_2.e_4)
            val setCompositeKeyHash = r1.g_2.a_2.g
            // The key hash is written only when composer.l() is true or composer.f() differs from
            // it.
            if (composer.l() || composer.f() != compositeKeyHash) {
                c0.f0_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            G0.M1_2.a(composer, materializedModifier, r1.g_2.a_2.d_4)
            val columnScope = l0.v_2.a
            content.invoke(columnScope, composer, 6)
            composer.H()
        }
    }
}
