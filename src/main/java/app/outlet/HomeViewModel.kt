/*
 * View model for the outlet home tabs. It tracks the loading flag, the current, next and pending
 * Audience pages, and one UiState per page, which it exposes through OutletDataSource.
 */
package app.outlet

import app.common2.UiState
import app.outlet3.Audience
import G0.x1_2
import Q0.u_2

class HomeViewModel(initialPage: Audience = Audience.WOMEN,
                    nextPage: Audience? = null,

) :  OutletDataSource {

    companion object {
        val STATE_SAVER = P0.b_2.a(
            PageStateListSaver(),
            PageStateListRestorer(),
        )
    }

    override val isEnabled get() = loading.value

    private val loading = x1_2.h(false)
    // One slot per page; null until that page has a state
    private val pageStates = u_2<UiState<ListScreenState>?>().apply { repeat(Audience.entries.size) { add(null) } }
    override val tab get() = page.value
    private val page = x1_2.h(initialPage)
    private val nextPage = x1_2.h(nextPage)
    private val pendingPage = x1_2.h<Audience?>(null)

    /**
     * Indexes the slot list by the page's ordinal, so the list must hold one slot per Audience
     * entry in declaration order. An empty slot reads as UiState.LoadingState.
     */
    override fun getItems(page: Audience): UiState<ListScreenState>  = pageStates[page.ordinal] ?: UiState.LoadingState
}
