/*
 * Wraps a bring-into-view request as a suspend call that returns once the requester's
 * bringIntoView, given a null rectangle, completes.
 */
package app.itemdetail2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class ItemLoadCoroutine(
    private val requester: BringIntoViewRequester
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        requester.bringIntoView(null)
    }
}
