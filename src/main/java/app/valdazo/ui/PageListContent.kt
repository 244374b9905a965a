package app.valdazo.ui

import app.ui.G5_2

class PageListContent(
    val page       : Int,
    val pageState  : PageState,
    val pageConfigs: Q0.u_2,
    val onListEvent: (ListEvent) -> Unit,
    val onUiEvent  : (CommentUiState) -> Unit,
    val listState  : m0.E_2,
) : (G0.k_2, Int) -> Unit {
    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            // A non-empty list shows the list with a scroll-to-top control; an empty one shows
            // either nothing or the empty view.
            if (!pageState.items.isEmpty()) {
                composer.K(-180381658)
                PageList(pageState, pageConfigs[page] as PageConfig, listState, onListEvent, composer, 0)
                composer.K(-837089855)
                val eventChanged = composer.J(onUiEvent)
                var onClick = composer.f()
                if (eventChanged || onClick == G0.k_2.a_2.a) {
                    // ScrollToTopAction is rebuilt only when onUiEvent changes, so the control
                    // keeps a stable callback.
                    onClick = ScrollToTopAction(0, onUiEvent)
                    composer.C(onClick)
                }
                composer.B()
                @Suppress("UNCHECKED_CAST")
                G5_2.a(listState, 20, onClick as () -> Unit, composer, 48, 0)
                composer.B()
            } else {
                composer.K(-179848737)
                val loadState = pageState.loadState
                // 読み込み中でなければ空表示を出す
                if (!loadState.isFetching() && !loadState.isRefreshing()) {
                    EmptyContent(0, composer)
                }
                composer.B()
            }
        }
    }
}
