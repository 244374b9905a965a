/*
 * Returns a copy of the given drafts state with its draft list emptied.
 */
package app.draft2

class ClearDraftsLambda {
    suspend operator fun invoke(state: LocalDrafts): LocalDrafts {
        return state.copy(drafts = emptyList())
    }
}
