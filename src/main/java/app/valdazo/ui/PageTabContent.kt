package app.valdazo.ui

import app.ui.c6_2

class PageTabContent(
    val page       : Int,
    val pageState  : PageState,
    val pageConfigs: Q0.u_2,
    val onUiEvent  : (CommentUiState) -> Unit,
    val onListEvent: (ListEvent) -> Unit,
    val listState  : m0.E_2,
) : (Boolean, G0.k_2, Int) -> Unit {
    override fun invoke(isLoading: Boolean, composer: G0.k_2, changed: Int) {
        var dirty = changed
        // When the caller gave no stability bits for isLoading, they are computed here: 4 if it
        // changed, 2 if not.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.c(isLoading)) 4 else 2)
        }
        // With 0x13 masked to 18, both isLoading and the caller are unchanged, so the body can be
        // skipped.
        if ((dirty and 0x13) == 18 && composer.r()) {
            composer.w()
        } else if (isLoading) {
            composer.K(-1128409782)
            LoadingContent(0, composer)
            composer.B()
        } else {
            composer.K(-1128314457)
            val refreshing = pageState.loadState.isRefreshing()
            composer.K(-452035691)
            // The refresh lambda depends on both onUiEvent and page, so a change in either
            // rebuilds it.
            val refreshChanged = composer.J(onUiEvent) or composer.h(page)
            var onRefresh = composer.f()
            if (refreshChanged || onRefresh == G0.k_2.a_2.a) {
                onRefresh = RefreshAction(page, onUiEvent)
                composer.C(onRefresh)
            }
            composer.B()
            // The fill fraction 1.0f makes the refresh container take the full available size.
            val modifier = androidx.compose.foundation.layout.i_2.d(androidx.compose.ui.d_2.a_2.a, 1.0f)
            @Suppress("UNCHECKED_CAST")
            c6_2.a(
                24960,
                8,
                composer,
                O0.b_2.b(-808255419, PageListContent(page, pageState, pageConfigs, onListEvent, onUiEvent, listState), composer),
                modifier,
                onRefresh as () -> Unit,
                refreshing,
                false,
            )
            composer.B()
        }
    }
}
