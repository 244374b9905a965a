/*
 * Parses the body as JSON and copies each object in its response.messages array into messages when
 * constructed.
 */
package app.api.messages

import http.BaseResponse
import org.json.JSONObject

class MessagesResponse(base: BaseResponse) : BaseResponse(base.statusCode, base.body, base.headers) {
    val messages: MutableList<JSONObject> = mutableListOf()
    /**
     * A body that isn't valid JSON, or has no response object, leaves this null and messages
     * empty.
     */
    val response: JSONObject? = runCatching { JSONObject(base.body) }.getOrNull()?.optJSONObject("response")

    init {
        val temp = response?.optJSONArray("messages")
        for (i in 0 until (temp?.length() ?: 0)) {
            messages.add(temp!!.getJSONObject(i))
        }
    }
}
