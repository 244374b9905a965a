/*
 * Runnable that appends a JSON event to the web view's event queue.
 */
package iam.messaging

import org.json.JSONObject

class AddJsonEventTask(private val owner: IAMWebView, private val values: JSONObject) :
    Runnable {
  override fun run() {
    owner.eventQueue.add(InAppEvent.JsonEvent(values))
  }
}
