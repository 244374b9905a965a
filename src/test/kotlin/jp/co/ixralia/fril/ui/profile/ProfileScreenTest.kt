package jp.co.ixralia.fril.ui.profile

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.component.AppComponent
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.ProfileEndpoints
import testing.clickNode
import testing.clickText
import testing.semanticsNodes
import testing.serveTheApp
import testing.texts
import testing.waitFor
import user.Authentication

/** The profile screen's content, as the drawer, the item detail and the user links open it. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    private val stub = ApiStubServer.start().apply {
        profiles.users[7] = ProfileEndpoints.User(7, "hanako", good = 2, bad = 1)
        items[1L] = ApiStubServer.Item(1L, 7, "Scarf", 1200, 1, "h1")
        items[3L] = ApiStubServer.Item(3L, 7, "Coat", 4800, 0, "h3")
        items[4L] = ApiStubServer.Item(4L, 7, "Belt", 300, 0, "h4")
    }

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    private fun nodes(activity: Activity) = semanticsNodes(activity.findViewById<View>(android.R.id.content))

    private fun texts(activity: Activity): List<String> = texts(nodes(activity))

    @Test
    fun showsTheOwnItemsOnSaleSearchesThemAndOpensTheReviewsAndTheFavouriteBrandEditor() {
        // Each wait step gives one frame: with frames following the clock, the item grid was not laid out.
        testing.pauseMainScreenFrames()
        // Signed in as the profile's user: the own profile.
        EntryPoints.get(RuntimeEnvironment.getApplication(), AppComponent::class.java).userAuthenticationStoreProvider.get()
            .save(Authentication("token", 7, null))
        val intent = ProfileActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), 7)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        waitFor(30_000) { texts(activity).containsAll(listOf("¥300", "¥4,800")) }
        // The scarf is sold: the items tab starts on the items on sale.
        assertFalse("¥1,200" in texts(activity))

        // The search box above the items loads those whose name holds the keyword.
        val box = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        box.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("coat "))
        box.config[SemanticsActions.OnImeAction].action!!.invoke()
        waitFor(30_000) { "¥4,800" in texts(activity) && "¥300" !in texts(activity) }

        clickNode(nodes(activity)) { n -> texts(n).any { "プロフィール" in it } }
        waitFor(30_000) { texts(activity).any { "Good 2" in it } }
        clickNode(nodes(activity)) { n -> texts(n).any { "Good 2" in it } }
        waitFor(30_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReviewListActivity::class.java.name, started.component?.className)
        assertEquals(7, started.getIntExtra("user_id", 0))

        // The own favourite brands' edit button opens the favourite-brand editor.
        clickText(nodes(activity), "Favorite brand edit")
        waitFor(30_000) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(JalleLixEditActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
