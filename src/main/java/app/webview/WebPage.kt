/*
 * A URL to load with optional extra request headers; BLANK is about:blank with none.
 */
package app.webview

public data class WebPage(
    val url: String,
    val additionalHeaders: Map<String, String>?
) {


    public companion object {
        public val BLANK: WebPage = WebPage("about:blank", null)
    }
}
