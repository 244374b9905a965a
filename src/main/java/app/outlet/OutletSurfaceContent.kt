/*
 * Draws the dialog's surface. It reads a color and a shape through composer.I, then calls
 * B0.D3_2.a with the given modifier, that shape and color, 16.0f and an OutletListContent as
 * content. That content shows the title and the items.
 */
package app.outlet

import androidx.compose.ui.Modifier

public class OutletSurfaceContent(
    val modifier: Modifier,
    val title: String,
    val items: List<Category.OutletPageItem>,
    val onItemClick: (Category.OutletPageItem) -> Unit
) : Function2<G0.k_2, Int, Unit> {
    override fun invoke(composer: G0.k_2, i: Int) {
        if ((i and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            val color = (composer.I(B0.m0_2.a_5) as B0.l0_2).a()
            val shape = (composer.I(B0.O2_2.a_5) as B0.N2_2).b
            val content = O0.b_2.b(1531681209, OutletListContent(title, items, onItemClick), composer)
            B0.D3_2.a(modifier, shape, color, 0L, null, 16.0f, content, composer, 1769472, 24)
        }
    }
}
