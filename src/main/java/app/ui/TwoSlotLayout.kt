/*
 * Lambda that emits a node holding an optional header, optional content and the footer, which is
 * always invoked last. The header and content each get their own nested node and a value chosen
 * from the current luminance. The outer node and each slot node follow the same composer sequence:
 * open with q(), create or reuse the node, set policy, local map, key and modifier, emit children,
 * then close with H().
 */
package app.ui

class TwoSlotLayout(
    private val header: ((G0.k_2, Int) -> Unit)?,
    private val content: ((l0.u_2, l0.u0_2, G0.k_2, Int) -> Unit)?,
    private val footer: O0.a_2
) : (Any?, Any?) -> Any? {

    @Override
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as G0.k_2
        val changed = (p2 as Number).toInt()
        val flags = changed and 3

        // Low two bits equal to 2 with r() true take the w() branch, and nothing below runs.
        if (flags == 2 && composer.r()) {
            composer.w()
        } else {
            // This base modifier is used for the outer node and is also the start of both slot
            // modifiers.
            val modifier = androidx.compose.ui.d_2.a_2.a
            val measurePolicy =
                l0.s_2.a(l0.d_2.c, S0.c_2.a_2.m, composer, 0)
            val compositeKey = composer.D()
            val localMap = composer.z()
            val composedModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val factory = r1.g_2.a_2.b_4

            // When t() returns null, G0.i_2.b() runs before the node is opened; the same guard
            // comes before each nested node.
            if (composer.t() == null) {
                G0.i_2.b()
            }
            composer.q()

            // l() chooses between creating the node with factory via u() and calling A(); the
            // nested nodes repeat this choice with the same factory.
            if (composer.l()) {
                composer.u(factory)
            } else {
                composer.A()
            }

            G0.M1_2.a(composer, measurePolicy, r1.g_2.a_2.f)
            G0.M1_2.a(composer, localMap, r1.g_2.a_2.e_4)

            val setCompositeKeyAction = r1.g_2.a_2.g
            val currentKey = composer.f()

            // The composite key read from D() is written when l() is true or when f() no longer
            // matches it.
            if (composer.l() || currentKey != compositeKey) {
                c0.f0_2.a(compositeKey, composer, compositeKey, setCompositeKeyAction)
            }

            G0.M1_2.a(composer, composedModifier, r1.g_2.a_2.d_4)

            val columnScope = l0.v_2.a
            // K is called whether or not header is null and is matched by B() after the block, so
            // the pair stays balanced in both cases.
            composer.K(183223094)

            val headerRe = header
            if (headerRe != null) {
                // Header modifier: the base modifier gets 40 and 24 through a_2.a, then 24 and 0
                // with flag 2 through g_2.h.
                val horizontalPadding = androidx.compose.foundation.layout.g_2.h(
                    androidx.compose.foundation.layout.a_2.a(
                        modifier, 40f, 24f
                    ), 24f, 0.0f, 2
                )
                val boxAlignment = l0.j_2.e(S0.c_2.a_2.a, false)
                val headerCompositeKey = composer.D()
                val headerLocalMap = composer.z()
                val headerComposedModifier = androidx.compose.ui.c_2.c(composer, horizontalPadding)

                if (composer.t() == null) {
                    G0.i_2.b()
                }
                composer.q()

                if (composer.l()) {
                    composer.u(r1.g_2.a_2.b_4)
                } else {
                    composer.A()
                }

                G0.M1_2.a(composer, boxAlignment, r1.g_2.a_2.f)
                G0.M1_2.a(composer, headerLocalMap, r1.g_2.a_2.e_4)

                val headerKeyCheck = composer.f()
                if (composer.l() || headerKeyCheck != headerCompositeKey) {
                    c0.f0_2.a(headerCompositeKey, composer, headerCompositeKey, r1.g_2.a_2.g)
                }

                G0.M1_2.a(composer, headerComposedModifier, r1.g_2.a_2.d_4)

                val currentCompositionLocal = B0.s0_2.a_5
                val luminance = (composer.I(B0.t0_2.a_5) as Z0.n0_2).a
                // With h() true, g(luminance) above 0.5 gives 1.0 and anything else gives 0.87;
                // with h() false the test flips, so 0.2 gives 1.0 and 0.8 gives 0.87.
                val contentAlbaValue = if ((composer.I(B0.m0_2.a_5) as B0.l0_2).h()) {
                    if (Z0.p0_2.g(luminance) > 0.5f) 1.0f else 0.87f
                } else {
                    if (Z0.p0_2.g(luminance) < 0.5f) 1.0f else 0.87f
                }

                // The chosen value goes through b() on B0.s0_2.a_5, and the header lambda is
                // wrapped in Function2Wrapper under a fixed key; both go to G0.B_2.a.
                G0.B_2.a(
                    currentCompositionLocal.b(contentAlbaValue),
                    O0.b_2.b(393206260, Function2Wrapper(headerRe), composer),
                    composer,
                    56
                )
                // Closes the header node opened by q() above.
                composer.H()
            }
            composer.B()

            composer.K(183241903)

            val contentRe = content
            if (contentRe != null) {
                val flexibleColumnModifier =
                    columnScope.a(modifier, 1.0f, false)
                // Top is 0 with a header and 24 without, and bottom is always 28, so a null header
                // gives (0, 24, 0, 28) with mask 5.
                val extraVerticalPadding = if (headerRe != null) 0.0f else 24.0f

                val contentModifier = androidx.compose.foundation.layout.g_2.j(
                    flexibleColumnModifier,
                    0.0f, extraVerticalPadding, 0.0f, 28.0f, 5
                )

                val columnPolicy = l0.s_2.a(
                    l0.d_2.c, S0.c_2.a_2.m, composer, 0
                )
                val columnCompositeKey = composer.D()
                val columnLocalMap = composer.z()
                val columnComposedModifier = androidx.compose.ui.c_2.c(composer, contentModifier)

                if (composer.t() == null) {
                    G0.i_2.b()
                }
                composer.q()

                if (composer.l()) {
                    composer.u(r1.g_2.a_2.b_4)
                } else {
                    composer.A()
                }

                G0.M1_2.a(composer, columnPolicy, r1.g_2.a_2.f)
                G0.M1_2.a(composer, columnLocalMap, r1.g_2.a_2.e_4)

                val columnKeyCheck = composer.f()
                if (composer.l() || columnKeyCheck != columnCompositeKey) {
                    c0.f0_2.a(columnCompositeKey, composer, columnCompositeKey, r1.g_2.a_2.g)
                }

                G0.M1_2.a(composer, columnComposedModifier, r1.g_2.a_2.d_4)

                val currentCompAlbaLocal = B0.s0_2.a_5
                val contentLuminance = (composer.I(B0.t0_2.a_5) as Z0.n0_2).a
                // Same luminance test as the header but with lower values: for example, h() true
                // with g() of 0.9 gives 0.74, and the other side gives 0.6.
                val bodyAlbaValue = if ((composer.I(B0.m0_2.a_5) as B0.l0_2).h()) {
                    if (Z0.p0_2.g(contentLuminance) > 0.5f) 0.74f else 0.6f
                } else {
                    if (Z0.p0_2.g(contentLuminance) < 0.5f) 0.74f else 0.6f
                }

                G0.B_2.a(
                    currentCompAlbaLocal.b(bodyAlbaValue),
                    O0.b_2.b(1472359277, Function4Wrapper(contentRe), composer),
                    composer,
                    56
                )
                composer.H()
            }
            // Closes the bracket opened for the content slot, whether or not content was emitted.
            composer.B()

            // The footer runs after both slots with 0 as its changed flags.
            footer.invoke(composer, 0)
            // Closes the outer node opened before the slots.
            composer.H()
        }
        return Unit
    }
}
