/*
 * Parses a JSON string into an AlertValue with a new Gson instance, then always passes the result,
 * possibly null, to the callback.
 */
package app.webview.di

import app.webview.model.AlertValue
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import logging.Logger

/**
 * JSONからメッセージを読み取る
 *
 * @param[callback] 読み取った結果を受け取る処理。読み取れなかったときは null を受け取る
 */
internal class JsonMessageParser(
    private val callback: (AlertValue?) -> Unit,
    private val activity: WebViewActivity,
) :
    (String) -> Unit {
    override fun invoke(json: String) {
        var alert: AlertValue? = null
        try {
            alert = GsonBuilder().create().fromJson(json, AlertValue::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.error(e)
        }
        callback(alert)
    }
}
