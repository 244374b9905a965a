/*
 * Checks the saved-search notification screen against an ApiStubServer seeded with two saved
 * searches. The activity is built and set up, and its SearchConditionViewModel is fetched through
 * ViewModelProvider. Each test waits on the view model's uiState until loading ends and both rows
 * are present. It then drives the view model directly and reads the change back from both the
 * stub's stored searches and the same state object.
 */
package jp.co.ixralia.fril.ui.settings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.search.NotificationFrequency
import app.messaging.UiString
import app.settings.compose.ProfileUpdateCoroutine
import app.settings.compose.SearchConditionViewModel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiStubServer
import stubs.api.SavedSearchEndpoints
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class NotificationSavedSearchConditionsActivityTest {
    /**
     * Seeds id 5 "bag" with frequency 1 and id 6 "shoes" with frequency 0; the asserts below
     * expect a non-zero frequency to show as notifying and 0 as not.
     */
    private val stub = ApiStubServer.start().apply {
        savedSearches.searches += SavedSearchEndpoints.SavedSearch(5, "bag", 1)
        savedSearches.searches += SavedSearchEndpoints.SavedSearch(6, "shoes", 0)
    }

    init { stub.serveTheApp() }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    fun listsTheSavedSearchesAndTurnsOneOff() {
        val activity = Robolectric.buildActivity(NotificationSavedSearchConditionsActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[SearchConditionViewModel::class.java]
        // state is read once and kept; the later waits and asserts go through this same object, so
        // they expect it to be updated in place.
        val state = viewModel.uiState
        waitFor { !state.loading && state.conditions.size == 2 }

        assertTrue(state.expanded)
        assertEquals(listOf(UiString.RawString("bag"), UiString.RawString("shoes")), state.conditions.map { it.keyword })
        // Each row's filter text is expected to be its keyword with a leading dash, e.g. "bag"
        // becomes "-bag".
        assertEquals(listOf(UiString.RawString("-bag"), UiString.RawString("-shoes")), state.conditions.map { it.filter })
        assertEquals(listOf(true, false), state.conditions.map { it.isNotification })

        // Sets id 5 to frequency 0 with notifications off; id 5 is the stub's first entry, so its
        // stored frequency goes from 1 to 0 and row 0 turns off.
        viewModel.onChangeSavedSearchCondition(5, 0, false)
        waitFor { stub.savedSearches.searches[0].notificationFrequency == 0 }
        assertEquals(false, state.conditions[0].isNotification)
    }

    // A saved frequency keeps the row's notification on, relabels it and confirms it as the
    // frequency picker does (2131953122), not with the frequency error.
    @Test
    fun aSavedFrequencyKeepsTheNotificationOnAndConfirmsIt() {
        val activity = Robolectric.buildActivity(NotificationSavedSearchConditionsActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[SearchConditionViewModel::class.java]
        val state = viewModel.uiState
        waitFor { !state.loading && state.conditions.size == 2 }

        // Runs ProfileUpdateCoroutine in the view model's own scope for id 5 with frequency 2 and
        // that frequency's description resource.
        viewModel.viewModelScope.launch { ProfileUpdateCoroutine(viewModel, 5, 2, NotificationFrequency.getDescriptionRes(2)) }
        waitFor { state.snackbarState.currentSnackbar != null }

        assertEquals(2, stub.savedSearches.searches[0].notificationFrequency)
        assertEquals(UiString.StringRes(NotificationFrequency.getDescriptionRes(2)), state.conditions[0].frequency)
        assertEquals(true, state.conditions[0].isNotification)
        // The snackbar text must be exactly this raw resource id.
        assertEquals(UiString.StringRes(2131953122), state.snackbarState.currentSnackbar!!.textFlow)
        state.snackbarState.currentSnackbar!!.dismiss()
    }
}
