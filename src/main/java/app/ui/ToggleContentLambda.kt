/*
 * Given a composer, and unless skipped, it derives colors for enabled from colors and wraps
 * modifier through y1.o_2.b with a cached ItemRowUpdate. It passes these, with onCheckedChange and
 * a HeaderContentLambda as content, to B0.D3_2.b.
 */
package app.ui

class ToggleContentLambda(
    private val colors: B0.u0_2,
    private val enabled: Boolean,
    private val onCheckedChange: () -> Unit,
    private val modifier: androidx.compose.ui.d_2,
    private val thumb: AlertSize,
    private val track: l0.u0_2,
    private val overlay: O0.a_2
) : Function2<G0.k_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            val trackColor = colors.b(enabled, composer)
            
            composer.K(1275946409)
            var paddingModifier = composer.f()
            // A new ItemRowUpdate is created and given to composer.C only when composer.f()
            // returns G0.k_2.a_2.a; otherwise the returned object is reused, and the cast below
            // requires it to be a Function1.
            if (paddingModifier == G0.k_2.a_2.a) {
                paddingModifier = ItemRowUpdate()
                composer.C(paddingModifier)
            }
            composer.B()
            val contentPadding = y1.o_2.b(modifier, false, paddingModifier as Function1<Any?, Unit>)
            
            val rippleIndication = (composer.I(B0.O2_2.a_5) as B0.N2_2).a
            val thumbColor = colors.a(enabled, composer).value.a
            val sheetSliceTopEdge = Z0.n0_2.b(1.0f, trackColor.value.a)
            // trackColor feeds both sheetSliceTopEdge and the HeaderContentLambda's contentColor,
            // while thumb becomes its theme.
            val content = O0.b_2.b(74461775, HeaderContentLambda(thumb, trackColor, track, overlay), composer)
            
            B0.D3_2.b(
                onCheckedChange,
                contentPadding,
                enabled,
                rippleIndication,
                thumbColor,
                sheetSliceTopEdge,
                null,
                0.0f,
                null,
                content,
                composer,
                805306368,
                448
            )
        }
    }
}
