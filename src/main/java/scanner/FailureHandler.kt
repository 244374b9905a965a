package scanner

import E.m0_2
import M7.e_2

class FailureHandler(private val imageProxy: m0_2) : e_2 {
    override fun d(exception: java.lang.Exception) {
        // Logs the cause, which may be the text "null" when the exception has none.
        tj.a_2.b(exception.cause.toString())
        imageProxy.close()
        // The proxy is closed before rethrowing, so the frame is released even though the failure
        // propagates.
        throw exception
    }
}
