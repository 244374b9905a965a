package app.itemdetail2

import kotlinx.coroutines.CoroutineScope

class ItemLoadCoroutine(
    private val requester: q0.b_2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The scope argument is not used; the request is made with null.
        requester.a(null)
    }
}
