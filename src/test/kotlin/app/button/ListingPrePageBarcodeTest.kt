package app.button

import android.graphics.Point
import android.graphics.Rect
import app.itemdetail.ListingMethod
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState
import jp.co.ixralia.fril.ui.barcode.BarcodeScanViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ListingPrePageBarcodeTest : ListingPrePage() {
    @Test
    fun theBarcodeRowScansACodeWhoseCatalogItemFillsTheForm() {
        click(PRE_PAGE, activity.getString(R.string.listing_guide_barcode_title))
        waitFor { pageViewModel<BarcodeScanViewModel>() != null }
        val viewModel = pageViewModel<BarcodeScanViewModel>()!!
        viewModel.onBarcodeDetected(listOf(Barcode(Code("4901234567894"))))
        waitFor { viewModel.uiState.status == BarcodeScanUiState.ScanStatus.AvailableDataFound }
        viewModel.onScanCompleted()

        assertFormFilled(ListingMethod.Barcode)
        // No photo was chosen on the pre-page, so the form asks for one.
        assertEquals(true, fragment("itemFragment")!!.requireArguments().getBoolean("show_image_selector"))
    }

    private class Code(private val code: String) : BarcodeSource {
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
    }
}
