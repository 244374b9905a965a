/*
 * Builds a one-element list holding an ML Kit Barcode backed by a stub BarcodeSource. The raw and
 * display values are both the given code, the format is EAN-13 and the value type is product.
 * Every other getter returns null. The code string is passed through as it is, with no check on
 * its length or digits.
 */
package testing

import android.graphics.Point
import android.graphics.Rect
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource

/** A frame of the camera analysis holding one EAN-13 product code. */
fun barcodeFrame(code: String) = listOf(Barcode(object : BarcodeSource {
    override fun getBoundingBox(): Rect? = null
    override fun getCornerPoints(): Array<Point>? = null
    override fun getRawValue(): String = code
    override fun getRawBytes(): ByteArray? = null
    override fun getDisplayValue(): String = code
    override fun getFormat(): Int = Barcode.FORMAT_EAN_13
    override fun getValueType(): Int = Barcode.TYPE_PRODUCT
    override fun getEmail(): Barcode.Email? = null
    override fun getPhone(): Barcode.Phone? = null
    override fun getSms(): Barcode.Sms? = null
    override fun getWifi(): Barcode.WiFi? = null
    override fun getUrl(): Barcode.UrlBookmark? = null
    override fun getGeoPoint(): Barcode.GeoPoint? = null
    override fun getCalendarEvent(): Barcode.CalendarEvent? = null
    override fun getContactInfo(): Barcode.ContactInfo? = null
    override fun getDriverLicense(): Barcode.DriverLicense? = null
}))
