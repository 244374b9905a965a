/*
 * Passes the stored onClick and the shared SheetComposables.dismissLabel to B0.b0_2.b, unless the
 * low two bits of changed equal 2 and composer.r() is true, in which case it calls only
 * composer.w().
 */
package app.settings.compose

class ActionButtonBar(
    val onClick: Function0<Unit>
) : Function2<G0.k_2, Int, Unit> {
    override fun invoke(composer: G0.k_2, changed: Int): Unit {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            val label = SheetComposables.dismissLabel
            B0.b0_2.b(
                onClick,
                null,
                false,
                null,
                null,
                null,
                label,
                composer,
                805306368,
                510
            )
        }
    }
}
