/*
 * Runnable that appends a string event to the web view's queue.
 */
package iam.messaging

class AddStringEventTask(private val owner: IAMWebView, private val data: String) :
    Runnable {
    override fun run() {
        owner.eventQueue.add(InAppEvent.StringEvent(data))
    }

}
