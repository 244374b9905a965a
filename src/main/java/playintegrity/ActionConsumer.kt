package playintegrity

import tasks.Callback

class ActionConsumer(
    val action: SuccessHandler
) : Callback {
    /**
     * Passes the task result to the handler unchecked.
     */
    override fun onResult(integrityResponse: Any?) {
        action(integrityResponse)
    }
}
