package jp.co.ixralia.fril.ui.qrcode

import analytics.ClickEvent
import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import app.analytics.MeasurementProtocolTracker
import app.binding.CameraBinding
import app.binding.QrCodeScanBinding
import app.qr.QrCodeResult
import com.google.android.gms.analytics.Tracker
import jp.co.ixralia.fril.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.shownOnScreen

// The app's binder mapper (jp.co.ixralia.fril.DataBinderMapperImpl) is not in the build yet; this
// hands DataBindingUtil the scan screen's layout and its included camera layout (by the id written
// in the binding, 2131558573) the way it maps them.
private object ScanLayoutMapper : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.activity_scan_qrcode -> QrCodeScanBinding(component, view)
        R.layout.layout_scan_qrcode_camera, 2131558573 ->
            // Its constructor is marked @NonNull, but the mapper hands it the same null component.
            CameraBinding::class.java.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(component, view)
        else -> null
    }

    override fun getDataBinder(component: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?): Int = if (tag == "layout/activity_scan_qrcode_0") R.layout.activity_scan_qrcode else 0
    override fun convertBrIdToString(id: Int): String? = null

    init {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(this)
    }
}

@RunWith(RobolectricTestRunner::class)
class ScanQRCodeActivityTest {
    init {
        ScanLayoutMapper
    }

    // The transaction screen opens the scanner; the camera is not granted yet.
    private fun open(): ScanQRCodeActivity = Robolectric.buildActivity(ScanQRCodeActivity::class.java).setup().get()

    @Test
    fun asksForTheCameraAndReturnsAMatchingCodeToTheCaller() {
        val activity = open()
        assertEquals(listOf(Manifest.permission.CAMERA),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // The camera's preview and the scan frame are on screen, a read error under the frame.
        shownOnScreen(activity.findViewById(R.id.cameraPreview))
        val frame = shownOnScreen(activity.findViewById(R.id.id_7f0a0349))
        activity.viewModel.errorMessage.value = "Unreadable"
        shadowOf(Looper.getMainLooper()).idle()
        val error = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Unreadable", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(shownOnScreen(error.single()).top >= frame.bottom)

        // A code that passed the scanner's pattern, as its collector hands it on.
        val code = "PYP:01/ABCDEFGHIJKLMNOPQRSTUVWXYZ0123;"
        activity.viewModel.onQrCodeRead(QrCodeResult(code))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(code, shadowOf(activity).resultIntent.getStringExtra(ScanQRCodeActivity.RESULT_CODE))
    }

    @Test
    fun backCountsAsTheHeaderCancel() {
        val activity = open()
        activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(activity.isFinishing)
        // The graph's tracker sent the click as an event hit.
        val tracker = MeasurementProtocolTracker::class.java.getDeclaredField("tracker").apply { isAccessible = true }
        val hits = (tracker.get(activity.navigator) as Tracker).sentHits
        assertEquals(ClickEvent.ClickQrcodeScanHeaderCancel.eventName, hits.single()["&ea"])
    }
}
