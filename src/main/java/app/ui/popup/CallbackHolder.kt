/*
 * Wraps a Boolean result callback; InfoPopup keeps its listener in one.
 */
package app.ui.popup

class CallbackHolder(val callback: (result: Boolean) -> Unit)
