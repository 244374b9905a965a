package app.coroutines.main

import Zg.G_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class MainExceptionHandler : G_2, AbstractCoroutineContextElement(G_2.a_2.a) {
    @Volatile
    private var _preHandler: Any = this

    /**
     * The body is empty, so exceptions passed here are dropped.
     */
    override fun M(exception: Throwable, context: CoroutineContext) {
    }
}
