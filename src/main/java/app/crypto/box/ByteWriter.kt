/*
 * Collects bytes in an in-memory stream that callers read through buffer. Strings go in as one
 * byte per character, and longs go in as eight little-endian bytes.
 */
package app.crypto.box

import java.io.ByteArrayOutputStream

 class ByteWriter() {
	 val buffer: ByteArrayOutputStream = ByteArrayOutputStream()

	 fun writeAscii(str: String) {
		 if (str.isEmpty()) return
		 for (i in 0..str.length - 1) {
			 val c = str[i]
			 // Codes 127 and above are rejected, so DEL fails too; each accepted character becomes
			 // exactly one byte.
			 if (c.code>= 127) throw IllegalArgumentException(
					 "Non-ascii character '$c' in string")
			 buffer.write(c.code)
		 }
	 }

	 fun writeByte(b: Byte) {
		 buffer.write(b.toInt() and 0xFF)
	 }

	 // Little-endian, least significant byte first.
	 fun writeLong(l: Long) {
		 writeByte((l and 0xFF).toByte())
		 writeByte((l shr 8 and 0xFF).toByte())
		 writeByte((l shr 16 and 0xFF).toByte())
		 writeByte((l shr 24 and 0xFF).toByte())
		 writeByte((l shr 32 and 0xFF).toByte())
		 writeByte((l shr 40 and 0xFF).toByte())
		 writeByte((l shr 48 and 0xFF).toByte())
		 writeByte((l shr 56 and 0xFF).toByte())
	 }

	 companion object
 }
