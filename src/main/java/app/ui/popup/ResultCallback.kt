/*
 * Wraps a Boolean result callback; MessageDialog's confirm and cancel listeners invoke it.
 */
package app.ui.popup

class ResultCallback(val callback: (result: Boolean) -> Unit)
