package jp.co.ixralia.fril

import android.net.Uri
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.search.SearchResultActivity
import jp.co.ixralia.fril.ui.start.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.startFacebookSdk

@RunWith(RobolectricTestRunner::class)
class FrilApplicationTest {
    init {
        startFacebookSdk()
    }

    @Test
    fun startsOnTheAppGraphAndRoutesTheAppLinks() {
        // The manifest's application: onCreate injected it from the app graph and registered the routes.
        val app = RuntimeEnvironment.getApplication() as FrilApplication
        assertTrue(app.injected)
        val router = app.frilSchemeUriRouterRepository

        assertTrue(router.handle(Uri.parse("fril://shop/12")))
        val shop = shadowOf(app).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, shop.component?.className)
        assertEquals(12, shop.getIntExtra("user_id", 0))

        // The catalog route's links open the screens that read them; timelines opens the main screen.
        val opened = listOf("fril://item/m1", "fril://category/3", "fril://timelines").map { link ->
            assertTrue(router.handle(Uri.parse(link)))
            app.packageManager.resolveActivity(shadowOf(app).nextStartedActivity, 0)?.activityInfo?.name
        }
        assertEquals(listOf(ItemDetailActivity::class.java.name, SearchResultActivity::class.java.name, MainActivity::class.java.name), opened)

        // The logged-in routes open nothing while no one is logged in.
        assertFalse(app.userRegistry.isLoggedIn())
        assertTrue(router.handle(Uri.parse("fril://balances")))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
