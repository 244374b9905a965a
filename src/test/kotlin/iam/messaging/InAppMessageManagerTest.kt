package iam.messaging

import Mb.InAppCampaigns
import android.app.Activity
import android.os.Looper
import app.InAppMessagingListener
import app.component.AppComponent
import jp.co.ixralia.fril.FrilApplication
import karte.iam.IAMView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** KARTE is set up once a process, so this runs in a JVM of its own (compose-screens). */
@RunWith(RobolectricTestRunner::class)
class InAppMessageManagerTest {

    @Test
    fun aCampaignsMessageForATrackedEventShowsOverTheNextResumedActivity() {
        val app = RuntimeEnvironment.getApplication() as FrilApplication
        // the app's KARTE setup found the in-app messaging module, configured it and gave it its delegate
        val module = yb.e_2.f!!
        assertTrue(module.e is InAppMessagingListener)

        InAppCampaigns.pages["home_open"] = "https://karte.example/iam/campaign-1"
        (app.generatedComponent() as AppComponent).karteTrackerProvider.get().trackHomeOpen()
        shadowOf(Looper.getMainLooper()).idle()
        val page = module.manager!!.getOverlayView()!!
        assertEquals("https://karte.example/iam/campaign-1", page.url)
        // Robolectric loads no pages: the page reports itself loaded
        shadowOf(page).webViewClient.onPageFinished(page, page.url)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val overlay = page.parent as IAMView
        assertSame(activity, overlay.getActivity())
        assertTrue(overlay.isAttachedToWindow)

        // a link to the app's own scheme tapped in the message opens inside the app (the app's delegate)
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "fril://item/1")
        assertEquals(app.packageName, shadowOf(app).nextStartedActivity.`package`)
    }
}
