/*
 * An exception type that carries only a caller-supplied message and has no extra fields.
 */
package jp.co.ixralia.fril.model.item

class StorageAccessPermissionRequiredException(message: String) : Exception(message)
