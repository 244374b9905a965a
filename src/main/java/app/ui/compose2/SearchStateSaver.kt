package app.ui.compose2

/**
 * Saves only the query text; history items and suggestions are not kept across save and restore.
 */
class SearchStateSaver : (P0.q_2, SearchState) -> Any? {
    override fun invoke(scope: P0.q_2, value: SearchState): Any? {
        return G1.K_2.d.a.invoke(
            scope,
            value.query,
        )
    }
}
