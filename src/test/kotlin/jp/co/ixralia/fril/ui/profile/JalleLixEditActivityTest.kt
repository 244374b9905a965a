/*
 * Checks that the favourite-brand editor loads the user's favourite brands from the stub server,
 * and that removing one also removes it on the server. The test waits on the view model's
 * brandListState for both favourites, removes the first through the view model, waits for one to
 * remain, and then reads the stub's favourites.
 */
package jp.co.ixralia.fril.ui.profile

import android.content.Intent
import jp.co.ixralia.fril.fragment.setting.JalleLixEditFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class JalleLixEditActivityTest {
    private val stub = ApiStubServer.start().apply {
        favoriteBrands.brandNames += mapOf(5 to "Brand A", 7 to "Brand B")
        favoriteBrands.favorites += listOf(5, 7)
    }

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    @Test
    fun theFavouriteBrandsLoadAndARemovedOneLeavesTheServer() {
        val intent = Intent(RuntimeEnvironment.getApplication(), JalleLixEditActivity::class.java)
        val activity = Robolectric.buildActivity(JalleLixEditActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<JalleLixEditFragment>().single()
        val state = fragment.viewModel.brandListState

        waitFor { state.getItems().size == 2 }
        assertEquals(listOf("Brand A", "Brand B"), state.getItems().map { it.name })

        // first() is Brand A, id 5, so id 7 should be the only one left on the server.
        fragment.viewModel.removeJalleLix(state.getItems().first())
        waitFor { state.getItems().size == 1 }
        // Copies the favourites while holding the monitor of stub.favoriteBrands; toList() makes
        // the compared list a snapshot.
        assertEquals(listOf(7), synchronized(stub.favoriteBrands) { stub.favoriteBrands.favorites.toList() })
    }
}
