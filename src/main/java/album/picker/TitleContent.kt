/*
 * Composable content that passes title to B0.i4_2.b with a style taken from the j field of the
 * value that composer.I returns for B0.s4_2.b.
 */
package album.picker

class TitleContent(
        val title: String
) : Function2<G0.k_2, Int, Unit> {
    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            // The cast throws if the value for that key is not a B0.r4_2.
            val style: A1.P_2 = (composer.I(B0.s4_2.b) as B0.r4_2).j
            B0.i4_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 65534
            )
        }
    }
}
