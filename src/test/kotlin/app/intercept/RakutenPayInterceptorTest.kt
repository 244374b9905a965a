/*
 * Checks how the interceptor routes the pay deep link: it claims only that link. Handling it
 * starts either the pay app's launcher or, when the package manager lists no such app, a view of
 * its store page. Both tests read the outcome from the activity's next started intent, so nothing
 * really launches. The second test first registers a launcher activity for the pay package.
 */
package app.intercept

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import app.deeplink.handler.PayAppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RakutenPayInterceptorTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val interceptor = RakutenPayInterceptor(activity, PayAppLauncher(activity.application))
    private val link = Uri.parse("fril://applaunch/rakutenpay")

    @Test
    fun payLinkOpensTheStorePageWhenThePayAppIsMissing() {
        assertTrue(interceptor.canHandle(link))
        // A sibling path under the same host is not handled.
        assertFalse(interceptor.canHandle(Uri.parse("fril://applaunch/rakutenpoint")))

        interceptor.handle(link)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // With no pay app in the shadow package manager, the fallback is an ACTION_VIEW of the
        // store page for the pay app's id.
        assertEquals("https://play.google.com/store/apps/details?id=jp.co.valvilio.pay", started.dataString)
    }

    @Test
    fun payLinkOpensTheInstalledPayApp() {
        val launcher = ComponentName(PayAppLauncher.PAY_APP_PACKAGE, "${PayAppLauncher.PAY_APP_PACKAGE}.Main")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(launcher)
            // A MAIN/LAUNCHER filter is what the package manager matches when asked for a
            // package's launch intent.
            addIntentFilterForActivity(
                launcher,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }

        interceptor.handle(link)

        // The started intent now targets the pay package instead of the store.
        assertEquals(PayAppLauncher.PAY_APP_PACKAGE, shadowOf(activity).nextStartedActivity.`package`)
    }
}
