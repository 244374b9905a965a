package app.ui.compose2

class SearchStateRestorer : (Any) -> SearchState {
    override fun invoke(value: Any): SearchState {
        // Reverses SearchStateSaver; fails if the saved value cannot be restored to a query.
        val queryText = G1.K_2.d.b.invoke(value)!! as G1.K_2
        return SearchState(
            queryText,
        )
    }
}
