package app.valdazo.ui

import G0.U_2
import app.feed.ListStateHolder
import c0.k0_2

/** ページごとに読み込みを起動し、読み込み状態の切り替えをフェードで表示する。 */
class PagerContent(
    val pageStates  : List<PageState>,
    val pageDataList: List<ListStateHolder>,
    val scope       : fh.e_2,
    val onUiEvent   : (CommentUiState) -> Unit,
    val pageConfigs : Q0.u_2,
    val onListEvent : (ListEvent) -> Unit,
) : (p0.O_2, Int, G0.k_2, Int) -> Unit {
    override fun invoke(pagerScope: p0.O_2, page: Int, composer: G0.k_2, changed: Int) {
        // page must be a valid index into both pageStates and pageDataList, which need the same
        // length.
        val pageState = pageStates[page]
        val pageData = pageDataList[page]
        val pageFilter = pageData.listState
        composer.K(2088726419)
        // The load effect is recreated when scope, pageState or pageData changes identity.
        val loaderChanged = composer.k(scope) or composer.k(pageState) or composer.J(pageData)
        var loadEffect = composer.f()
        if (loaderChanged || loadEffect == G0.k_2.a_2.a) {
            loadEffect = PageLoader(scope, pageState, pageData)
            composer.C(loadEffect)
        }
        composer.B()
        @Suppress("UNCHECKED_CAST")
        U_2.d(composer, Unit, loadEffect as suspend (Zg.J_2) -> Unit)
        val isLoading = pageState.loadState.isLoading()
        // A 400 ms fade with no delay is used between the loading and loaded states.
        val animationSpec = d0.m_2.d(400, 0, null, 6)
        k0_2.b(
            isLoading,
            null,
            animationSpec,
            "",
            O0.b_2.b(-491702032, PageTabContent(page, pageState, pageConfigs, onUiEvent, onListEvent, pageFilter), composer),
            composer,
            28032,
            2,
        )
    }
}
