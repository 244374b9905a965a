package app.valdazo.ui

import app.feed.ListStateHolder

class PageLoader(
    val scope     : fh.e_2,
    val pageState : PageState,
    val pageData  : ListStateHolder,
) : suspend (Zg.J_2) -> Unit {
    override suspend fun invoke(coroutineScope: Zg.J_2) {
        // The load runs in scope, not the effect's own coroutine, so it is not cancelled when this
        // effect leaves composition.
        Zg.g_2.c(scope, null, null, PageLoadRunner(pageState, pageData), 3)
    }

    /** ページの読み込みを [PageState] のローダーに委譲する。 */
    class PageLoadRunner(
        val state    : PageState,
        val pageData : ListStateHolder,
    ) : suspend (Zg.J_2) -> Unit {
        override suspend fun invoke(coroutineScope: Zg.J_2) {
            // Loading for pageData is delegated to the loader held by the page state.
            state.loader.load(pageData)
        }
    }
}
