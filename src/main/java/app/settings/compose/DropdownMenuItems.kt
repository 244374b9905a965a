/*
 * Draws one B0.N_2.b entry for each value in DropdownItems.frequencies, in list order. Each
 * entry's click handler is a DropdownItemClick built from onSelect, the frequency id and the
 * selected state. Its content is a DropdownItemContent for that id, and a K call that B closes
 * before drawing surrounds each iteration's handler lookup.
 */
package app.settings.compose

import app.search.NotificationFrequency

class DropdownMenuItems(
    val onSelect: Function1<NotificationFrequency, Unit>,
    val selected: G0.v0_2<Boolean>
) : Function3<l0.u_2, G0.k_2, Int, Unit> {
    override fun invoke(another: l0.u_2, composer: G0.k_2, changed: Int): Unit {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.w()
        } else {
            for (frequency in DropdownItems.frequencies) {
                val frequencyId = frequency.id
                composer.K(696486585)
                // The non-short-circuit or always evaluates both composer.J(onSelect) and
                // composer.h(frequencyId). The handler is rebuilt if either returns true or if f()
                // gave the G0.k_2.a_2.a sentinel.
                val inputsChanged = composer.J(onSelect) or composer.h(frequencyId)
                var remembered = composer.f()
                if (inputsChanged || remembered == G0.k_2.a_2.a) {
                    remembered = DropdownItemClick(onSelect, frequencyId, selected)
                    composer.C(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as Function0<Unit>
                composer.B()
                B0.N_2.b(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    O0.b_2.b(1807275159, DropdownItemContent(frequencyId), composer),
                    composer,
                    196608
                )
            }
        }
    }
}
