/*
 * An install cancellation that carries only a message; it does not extend the error-code base
 * class.
 */
package jp.co.ixralia.fril.model.item

class PlayServicesModuleInstallCancelledException(message: String) : Exception(message)
