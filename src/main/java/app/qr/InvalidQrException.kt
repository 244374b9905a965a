/*
 * Signals a scanned QR code whose text fails the scanner's pattern.
 */
package app.qr

internal class InvalidQrException : Throwable()
