/*
 * Loads one audience's outlet page through a Retrofit service against a stub that holds only a
 * men's tab, and checks how the server's sections map to the page model. The tab has a top banner,
 * a brand without name or image, and a theme without a link over items 3 and 2. So the test can
 * see missing strings turned into empty ones and item flags carried over. A second loader reads
 * the same tab's pickup brands on their own.
 */
package app.outlet2

import app.api.HeaderInterceptor
import app.network.ApiConverterFactory
import app.network.ApiService
import app.outlet3.Audience
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.api.ApiStubServer
import stubs.api.OutletEndpoints

@RunWith(RobolectricTestRunner::class)
class OutletPageLoaderTest {
    private val stub = ApiStubServer.start().apply {
        for (id in 1L..3L) items[id] = ApiStubServer.Item(id, 3, "brand$id", 1000 * id.toInt(), if (id == 2L) 2 else 0, "h$id")
        // Only item 3 is liked, which the theme's first item must show.
        likes.add(3L)
        outlets.tabs[Audience.MEN.getId()] = OutletEndpoints.Tab().apply {
            topBanners += OutletEndpoints.Banner(7, "https://img/7", "https://sale/7", openWithExternalBrowser = true)
            // Name and image are null here; the page model gives them back as empty strings.
            brands += OutletEndpoints.Brand(11, null, "ka", null, "exampleapp://brand/11")
            // The theme's items are listed as 3 then 2, and the page keeps that order rather than
            // sorting by id.
            themes += OutletEndpoints.Theme(5, "Spring", null, listOf(3L, 2L))
        }
    }

    // Built the way app.api.ApiClientFactory builds the service.
    private val service = Retrofit.Builder().baseUrl(stub.baseUrl)
        .addConverterFactory(ApiConverterFactory.getInstance())
        .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build())
        .build().create(ApiService::class.java)

    @After
    fun stop() = stub.stop()

    @Test
    fun aTabsPageMapsItsSectionsAndAMissingTabIsAFailure() = runBlocking {
        val page = OutletPageLoader(service).loadOutletPage(Audience.MEN).getOrThrow()
        assertEquals(7, page.topBanners.single().id)
        assertTrue(page.topBanners.single().isOpenWithExternalBrowser)
        val brand = page.pickupBrands.single()
        assertEquals(listOf("", "", "exampleapp://brand/11"), listOf(brand.name, brand.imageUrl, brand.url))
        val theme = page.themeSearchItems.single()
        assertEquals("", theme.url)
        assertEquals(listOf(3L, 2L), theme.items.map { it.itemId })
        // Item 3 is liked, and item 2, the one with status 2, is sold out.
        assertEquals(listOf(true, false), theme.items.map { it.isLiked })
        assertEquals(listOf(false, true), theme.items.map { it.isSoldOut })
        // The stub item's name string, brand3, is read back as the brand name.
        assertEquals("brand3", theme.items[0].brandName)
        // No middle banners on the stub gives an empty list, not a failure.
        assertTrue(page.middleBanners.isEmpty())

        // KIDS has no tab on the stub, so loading it fails.
        assertTrue(OutletPageLoader(service).loadOutletPage(Audience.KIDS).isFailure)
        // The pickup brands of the men's tab keep the kana name.
        assertEquals(listOf("ka"), PickupBrandsLoader(service).loadPickupBrands(Audience.MEN).getOrThrow().map { it.kanaName })
    }
}
