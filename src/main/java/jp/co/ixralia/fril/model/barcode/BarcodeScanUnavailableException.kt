/*
 * An exception with no message and no fields, so callers can tell this failure apart only by its
 * type.
 */
package jp.co.ixralia.fril.model.barcode

class BarcodeScanUnavailableException : Exception()
