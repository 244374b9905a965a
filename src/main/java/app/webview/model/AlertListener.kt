/*
 * Declares a single callback that receives an alert message as text.
 */
package app.webview.model

interface AlertListener {
    fun onAlert(message: String)
}
