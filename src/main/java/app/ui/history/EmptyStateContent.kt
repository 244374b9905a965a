/*
 * Calls LoadingIndicator with showLoading, unless mode has its 16 bit set, its 1 bit clear and
 * composer.r() returns true.
 */
package app.ui.history

import components.LoadingIndicator

class EmptyStateContent(val showLoading: Boolean) : Function3<m0.c_2, G0.k_2, Int, Unit> {

    override fun invoke(events: m0.c_2, composer: G0.k_2, mode: Int) {
        if ((mode and 0x11) == 16 && composer.r()) {
            composer.w()
        } else {
            LoadingIndicator(showLoading, null, composer, 0, 2)
        }
    }
}
