package jp.co.ixralia.fril.ui.search

import app.search.SearchCondition
import app.search.SearchType2
import jp.co.ixralia.fril.FrilApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import testing.startFacebookSdk
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SearchResultActivityTest {
    private val stub = ApiStubServer.start().apply {
        items[1L] = ApiStubServer.Item(1L, 7, "Silk scarf", 1500, 0, "h1")
        items[2L] = ApiStubServer.Item(2L, 7, "Wool hat", 900, 0, "h2")
        items[3L] = ApiStubServer.Item(3L, 7, "Cotton scarf", 700, 0, "h3")
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        startFacebookSdk()
        val env = app.serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    // Opened with a keyword condition, the screen lists the server's matching items, newest first.
    @Test
    fun keywordConditionListsTheMatchingItems() {
        val intent = SearchResultActivity.SearchResultIntents.createIntent(app, SearchCondition(query = "scarf"), SearchType2.KEYWORD)
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.uiState.events.isNotEmpty() }
        assertEquals(listOf("Cotton scarf", "Silk scarf"), activity.viewModel.uiState.events.map { it.name })
    }
}
