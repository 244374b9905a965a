/*
 * Shows a SearchField built from state.filterQuery, onQueryChange, onImeAction, a placeholder from
 * g_2.b given the feature name, and an ActionInvoker built around onQueryChange. That
 * ActionInvoker comes from f(), and a new one is built and given to composer.C only when changed2
 * is true or f() returned k_2.a_2.a.
 */
package app.feature

import G0.k_2
import G1.K_2
import l0.u_2
import w1.g_2

internal class SettingsTopBarContent(
    private val state: SingleSelectState,
    private val onQueryChange: (K_2) -> Unit,
    private val onImeAction: () -> Unit,
) : (u_2, k_2, Int) -> Unit {

    override fun invoke(scope: u_2, composer: k_2, changed: Int) {
        // Skips only when bits 1 and 16 of changed read exactly 16 and r() is true; changed 16 can
        // skip, 17 cannot.
        if (changed and 17 == 16 && composer.r()) {
            composer.w()
            return
        }
        val filterQuery = state.filterQuery
        composer.K(-1137083935)
        val onQueryChange = onQueryChange
        val changed2 = composer.J(onQueryChange)
        var cached = composer.f()
        if (changed2 || cached == k_2.a_2.a) {
            cached = ActionInvoker(onQueryChange)
            composer.C(cached)
        }
        val clearQuery = cached as () -> Unit
        composer.B()
        // Search field hint, formatted with the feature name
        val placeholder = g_2.b(
            2131952281,
            arrayOf<Any>(state.feature.featureName),
            composer,
        )
        SearchField(
            filterQuery,
            onQueryChange,
            clearQuery,
            placeholder,
            null,
            onImeAction,
            null,
            composer,
            0,
        )
    }
}
