/*
 * A Runnable that, when run, calls C on the held context with the handler and Unit.
 */
package app.coroutines.main

import Zg.l_2

internal class ResumeRunnable(
    val context: l_2<Unit>,
    @JvmField val handler: HandlerContext
) : Runnable {
    override fun run() {
        with(context) {
            C(handler, Unit)
        }
    }
}
