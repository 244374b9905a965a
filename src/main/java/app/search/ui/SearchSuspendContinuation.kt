/*
 * Holds the resumable state of SearchViewModel.onCreate. resumeLabel and result record where it
 * continues and with what value. The nullable fields keep the view model, the string fields named
 * for keyword, category, brand and sort order, the analytics object and the condition across
 * suspension. On resume, invokeSuspend records the result and calls onCreate again with this same
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.ui

import analytics.Analytics
import app.search.SearchCondition
import jp.co.ixralia.fril.ui.search.SearchViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SearchSuspendContinuation(
    val viewModel: SearchViewModel,
    impl: ContinuationImpl,
) : ContinuationImpl(impl) {
    var result: Any? = null
    var resumeLabel: Int = 0

    var viewModelRef: SearchViewModel? = null
    var keyword: String? = null
    var category: String? = null
    var brand: String? = null
    var sortOrder: String? = null
    var pageState: Analytics? = null
    var searchParams: SearchCondition? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit leaves the lower label bits intact, so onCreate receives both the
        // resume point and the flag.
        resumeLabel = resumeLabel or Int.MIN_VALUE
        return viewModel.onCreate(null, this)
    }
}
