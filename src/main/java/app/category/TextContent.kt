package app.category

class TextContent(private val text: String) : Function2<G0.k_2, Int, Unit> {

    /**
     * Same skip rule as the breadcrumb: low bits 2 with skipping allowed reuses the last output.
     */
    override operator fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            B0.i4_2.b(
                    text,
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
            )
        }
    }
}
