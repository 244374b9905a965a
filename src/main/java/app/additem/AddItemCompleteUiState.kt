/*
 * Holds the screen's loading flag, progress, title, and a URL with extra request headers.
 */
package app.additem

import java.util.HashMap

data class AddItemCompleteUiState(
    val urlWitHeader: UrlWithHeaders,
    val isLoading: Boolean,
    val progress: Int,
    val title: String
) {
    data class UrlWithHeaders(val url: String, val additionalHeaders: HashMap<String, String>)
}
