/*
 * Steps the search back by one level when it is invoked.
 */
package app.feed2

class ToggleSearchModeAction(private val state: WalkthroughState) : () -> Unit {

    /**
     * Detail goes to Searching, Searching to Suggest, and Suggest resets state and goes to Start;
     * any other step, including null, is left unchanged.
     */
    override fun invoke() = when (state.selectedStep) {
        SearchMode.SuggestMode -> {
            state.reset()
            state.selectedStep = SearchMode.StartMode
        }

        SearchMode.SearchingMode -> {
            state.selectedStep = SearchMode.SuggestMode
        }

        SearchMode.DetailMode -> {
            state.selectedStep = SearchMode.SearchingMode
        }

        else -> Unit
    }
}
