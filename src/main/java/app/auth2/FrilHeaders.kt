/*
 * Contract for building request headers and vetting a URI's host, with shared default headers.
 */
package app.auth2

interface FrilHeaders {
  fun buildHeaders(): java.util.HashMap<String, String>

  fun isAllowedHost(url: android.net.Uri): Boolean

  companion object HeaderDefaults {
    val defaultHeaders: Map<String, String> =
      mapOf(
        "X-Fril-Version" to "8.38.0")
  }
}
