/*
 * Rebuilds a DetailSearchState by passing the saved snapshot to its constructor.
 */
package app.search2

val SearchStateRestorer: (DetailSearchState.SearchStateSnapshot) -> DetailSearchState = { snapshot ->
    DetailSearchState(snapshot)
}
