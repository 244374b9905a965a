package app.qr

/**
 * One decoded QR code, as the reader sends it to the scanner's collector.
 */
class QrCodeResult(val rawValue: String)
