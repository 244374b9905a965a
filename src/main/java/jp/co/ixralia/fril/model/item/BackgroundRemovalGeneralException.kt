/*
 * A background-removal failure that carries only a caller-supplied message, with no status or
 * error code.
 */
package jp.co.ixralia.fril.model.item

class BackgroundRemovalGeneralException(message: String) : Exception(message)
