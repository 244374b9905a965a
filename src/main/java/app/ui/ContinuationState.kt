/*
 * Continuation for GradientSweepPainter.animateLoop: on each resumption it stores the result and
 * re-enters animateLoop with itself as the state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationState(
    val owner: GradientSweepPainter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the label, so animateLoop can tell a resumption from a first
        // call.
        label = label or Integer.MIN_VALUE
        return owner.animateLoop(this)
    }
}
