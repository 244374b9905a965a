/*
 * Wraps a ScannerContext so the starter can reach its application and executor.
 */
package app.qrscan

import scanner.ScannerContext

class QrCodeReaderHolder(
    val qrCodeReader: ScannerContext
)
