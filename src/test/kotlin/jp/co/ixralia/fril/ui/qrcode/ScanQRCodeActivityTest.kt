package jp.co.ixralia.fril.ui.qrcode

import analytics.ClickEvent
import analytics.TrackingCallback
import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import app.analytics.EventTracker
import app.binding.CameraBinding
import app.binding.QrCodeScanBinding
import app.component.AbstractInjector
import app.qr.QrCodeResult
import app.scanqr.ScanQrActivityInjector
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as RetainedEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.ixralia.fril.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Records the click events that the scan screen sends to its analytics callback.
class RecordingTrackingCallback : TrackingCallback {
    val items = mutableListOf<TrackingCallback.ItemParams>()
    override fun onUserId(userId: Int?) {}
    override fun onItem(params: TrackingCallback.ItemParams) { items += params }
    override fun onAction(params: TrackingCallback.ActionParams) {}
}

// Stands in for FrilApplication's component: its activity component injects the scan screen's trackers.
class ScanQRCodeTestApplication : Application(), GeneratedComponentManager<Any> {
    val tracking = RecordingTrackingCallback()

    private val component = object : RetainedEntryPoint, GeneratedComponent {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = object : AbstractInjector(), ActivityRetainedComponent {
                private val lifecycle = RetainedLifecycleImpl()
                override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
                override fun activityComponentBuilder() = object : ActivityComponentBuilder {
                    override fun activity(activity: Activity) = this
                    override fun build(): ActivityComponent = object : ActivityComponent, GeneratedComponent, ScanQrActivityInjector {
                        override fun injectScanQRCodeActivity(activity: ScanQRCodeActivity) {
                            activity.navigator = tracking
                            activity.eventTracker = EventTracker()
                        }
                    }
                }
            }
        }
    }

    override fun generatedComponent(): Any = component
}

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
@Config(application = ScanQRCodeTestApplication::class)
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
        val app = activity.application as ScanQRCodeTestApplication
        assertEquals(listOf<Any>(ClickEvent.ClickQrcodeScanHeaderCancel), app.tracking.items)
    }
}
