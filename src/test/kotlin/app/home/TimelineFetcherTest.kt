/*
 * Runs the timeline fetcher and the new-arrival repository against a local stub API, through a
 * Retrofit service set up as in the app. The stub holds five items, with item 4 liked and item 2
 * given a status of 2. Items 1 and 3 sit in category 10001 and item 5 in 10005. Paging is followed
 * by passing the last item's timelineId back as the cursor of the next call.
 */
package app.home

import app.api.HeaderInterceptor
import app.itemdetail.ItemId
import app.listing.ListingTab
import app.network.ApiConverterFactory
import app.network.ApiService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.api.ApiStubServer

@RunWith(RobolectricTestRunner::class)
class TimelineFetcherTest {
    private val stub = ApiStubServer.start().apply {
        // The fifth argument is 2 only for id 2, which reads back as soldOut on the second page.
        for (id in 1L..5L) items[id] = ApiStubServer.Item(id, 3, "item$id", 1000 * id.toInt(), if (id == 2L) 2 else 0, "h$id")
        likes.add(4L)
        timelines.categories.putAll(mapOf(1L to 10001, 3L to 10001, 5L to 10005))
    }

    // Built the way app.api.ApiClientFactory builds the service.
    private val service = Retrofit.Builder().baseUrl(stub.baseUrl)
        .addConverterFactory(ApiConverterFactory.getInstance())
        .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build())
        .build().create(ApiService::class.java)

    @After
    fun stop() = stub.stop()

    @Test
    fun newArrivalsArePagedNewestFirstAndCategoriesFilterBySubtype() = runBlocking {
        val fetcher = TimelineFetcher(service)
        // A limit of 3 over five items, newest first, gives 5, 4, 3 and leaves a next page.
        val first = fetcher.fetchTimelinePage("current", null, 3).getOrThrow()
        assertEquals(listOf(5L, 4L, 3L), first.items.map { it.itemId })
        assertTrue(first.paging!!.hasNext)
        assertTrue(first.items[1].liked)
        // With item 3's timelineId as the cursor, the call returns the remaining 2 and 1, and
        // hasNext is false as nothing is left.
        val next = fetcher.fetchTimelinePage("current", first.items.last().timelineId, 3).getOrThrow()
        assertEquals(listOf(2L, 1L), next.items.map { it.itemId })
        assertTrue(next.items[0].soldOut)
        assertFalse(next.paging!!.hasNext)

        // The category type with subtype 10001 keeps only items 3 and 1, newest first.
        assertEquals(listOf(3L, 1L), fetcher.fetchTimeline("category", 10001, null, 30).getOrThrow().items.map { it.itemId })
        // fetchNewArrival yields the id of the newest item in subtype 10005, which is item 5.
        val newest = NewArrivalRepository(service).fetchNewArrival(ListingTab.Type.Category, ListingTab.SubType(10005))
        assertEquals(ItemId(5L), newest.getOrThrow())
    }

    @Test
    fun anEmptyNewArrivalAnswerIsAFailure() = runBlocking {
        // With no items on the stub the answer is empty, and the repository reports that as a
        // failed Result.
        stub.items.clear()
        assertTrue(NewArrivalRepository(service).fetchNewArrival(ListingTab.Type.Current, null).isFailure)
    }
}
