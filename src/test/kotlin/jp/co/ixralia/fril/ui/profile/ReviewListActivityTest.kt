/*
 * Checks the review list opened for user 7. The screen must show that user's name and the reviews
 * the user received, and the first tab's counts. A tap on an evaluation in the summary filters the
 * first tab, and a second tap clears the filter. The stub holds three reviews: two were received
 * by user 7, and the third was received by user 8 (written by hanako), so it must not appear. Each
 * test builds the activity from the intent builder and waits on the first tab's state before
 * asserting.
 */
package jp.co.ixralia.fril.ui.profile

import app.items3.Review
import app.ui.history.ReviewClickEvent
import app.ui.history.ReviewType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import stubs.api.ProfileEndpoints
import stubs.api.ReviewEndpoints
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ReviewListActivityTest {
    private val stub = ApiStubServer.start().apply {
        profiles.users[7] = ProfileEndpoints.User(7, "hanako")
    }
    /**
     * Initialized after stub, because properties run in source order. It seeds the reviews on the
     * same stub the app is pointed at.
     */
    private val reviews = stub.reviews.apply {
        // Taro's review is the one the assertions expect as good.
        reviews += ReviewEndpoints.Review(1, 7, 1, 20, "taro", "Thank you!", onSale = true)
        // Jiro's review has no comment and is the one expected as bad.
        reviews += ReviewEndpoints.Review(2, 7, 3, 21, "jiro", null, onSale = false)
        reviews += ReviewEndpoints.Review(3, 8, 1, 7, "hanako", "Fine", onSale = true)
    }

    init { stub.serveTheApp() }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    fun showsTheReviewsOfTheUserThatTheProfileOpens() {
        // The profile's review link opens the list with the user in "user_id".
        val intent = ReviewListActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(), 7)
        val activity = Robolectric.buildActivity(ReviewListActivity::class.java, intent).setup().get()
        val all = activity.viewModel.tabStates
        // Waits for both the first tab and the user name, because the assertions read both.
        waitFor { !all[0].isLoading && activity.viewModel.userName.isNotEmpty() }

        assertEquals("hanako", activity.viewModel.userName)
        // Review 2 (jiro) is expected before review 1 (taro).
        assertEquals(listOf("jiro", "taro"), all[0].items.map { it.userName })
        assertEquals(Review.ReviewEvaluation.Bad, all[0].items[0].evaluation)
        val counts = activity.viewModel.tabRatings[0].reviewCountUiState
        // Over reviews 1 and 2, the counts are good 1, normal 0 and bad 1.
        assertEquals(listOf(1, 0, 1), listOf(counts.good.score, counts.normal.score, counts.bad.score))
    }

    @Test
    fun aTapOnAnEvaluationShowsOnlyThoseReviewsAndASecondTapShowsAllAgain() {
        val intent = ReviewListActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(), 7)
        val activity = Robolectric.buildActivity(ReviewListActivity::class.java, intent).setup().get()
        val all = activity.viewModel.tabStates
        waitFor { !all[0].isLoading && all[0].items.size == 2 }

        // The summary's good count, as the screen hands its taps on.
        val onAction = ReviewEventHandler(activity)
        // GoodReview carries the good count of 1 shown in the summary.
        onAction(ReviewClickEvent.ClickReviewSummary(ReviewType.GoodReview(1)))
        waitFor { !all[0].isLoading }
        assertEquals(listOf("taro"), all[0].items.map { it.userName })
        // The filter leaves only taro's good review and records Good as the selected type.
        assertEquals(Review.ReviewEvaluation.Good, activity.viewModel.tabRatings[0].selectedType)

        // The same event again turns the filter off.
        onAction(ReviewClickEvent.ClickReviewSummary(ReviewType.GoodReview(1)))
        waitFor { !all[0].isLoading }
        assertEquals(listOf("jiro", "taro"), all[0].items.map { it.userName })
        // With no type selected, both reviews come back in the unfiltered order.
        assertEquals(null, activity.viewModel.tabRatings[0].selectedType)
    }
}
