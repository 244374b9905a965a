/*
 * Resumes ListingViewModel.isPriceUnavailable: it stores the incoming Result, sets the sign bit of
 * stateFlags, and re-enters that method with 0 and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.listing2

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateContinuation(
    val owner: ListingViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var stateFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any {
        this.result = result
        stateFlags = stateFlags or Integer.MIN_VALUE
        return owner.isPriceUnavailable(0, this)
    }
}
