package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's outlet endpoints (app.outlet2.OutletPageLoader, PickupBrandsLoader),
 * over the stub's in-memory items: each outlet tab (tab_type 1 women, 2 men, 3 kids) has its banners,
 * pickup brands and themes; a theme lists stub items by id, answered with their current price, sold-out
 * state and the signed-in user's like. A tab that holds nothing answers 404.
 */
class OutletEndpoints(private val stub: ApiStubServer) {
    class Banner(val id: Int, val imageUrl: String?, val url: String?, val openWithExternalBrowser: Boolean = false)
    class Brand(val id: Int, val name: String?, val kanaName: String?, val imageUrl: String?, val url: String?)
    class Theme(val id: Int, val theme: String?, val url: String?, val itemIds: List<Long>)
    class Tab(
        val topBanners: MutableList<Banner> = mutableListOf(),
        val brands: MutableList<Brand> = mutableListOf(),
        val themes: MutableList<Theme> = mutableListOf(),
        val middleBanners: MutableList<Banner> = mutableListOf(),
    )

    /** Content of each outlet tab, by tab_type. */
    val tabs = mutableMapOf<Int, Tab>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/outlets/") { ex ->
            val tabType = ex.requestURI.path.removePrefix("/api/v4/outlets/").trimEnd('/').toIntOrNull()
            answer(ex, tabType) { page(it) }
        }
        server.createContext("/api/v4/pickup_brands") { ex ->
            val tabType = ex.query()["tab_type"]?.toIntOrNull()
            answer(ex, tabType) { tab -> mapOf("brands" to tab.brands.map { mapOf("id" to it.id, "name" to it.name, "kana_name" to it.kanaName, "url" to it.url) }) }
        }
    }

    private fun answer(ex: HttpExchange, tabType: Int?, body: (Tab) -> Any) {
        val tab = synchronized(stub) { tabType?.let { tabs[it] } }
        val (status, json) = when {
            ex.requestMethod != "GET" -> 405 to errorBody("Method not allowed")
            tabType == null -> 400 to errorBody("tab_type must be a number")
            tab == null -> 404 to errorBody("The outlet tab does not exist")
            else -> 200 to synchronized(stub) { body(tab) }
        }
        ex.sendJson(gson, status, json)
    }

    private fun banner(b: Banner) = mapOf("id" to b.id, "image_url" to b.imageUrl, "url" to b.url, "open_with_external_browser" to b.openWithExternalBrowser)

    private fun page(tab: Tab) = mapOf(
        "top_banners" to tab.topBanners.map(::banner),
        "pickup_brands" to tab.brands.map { mapOf("brand_id" to it.id, "brand_name" to it.name, "image_url" to it.imageUrl, "url" to it.url) },
        "theme_search_items" to tab.themes.map { theme ->
            mapOf(
                "id" to theme.id, "theme" to theme.theme, "url" to theme.url,
                // Items that left the stub's store are left out of the theme.
                "items" to theme.itemIds.mapNotNull { stub.items[it] }.map {
                    mapOf(
                        "id" to it.id, "image_url" to null, "brand_name" to it.name, "price" to it.sellPrice,
                        "sold_out" to (it.transactionStatus != 0), "liked" to (it.id in stub.likes),
                    )
                },
            )
        },
        "middle_banners" to tab.middleBanners.map(::banner),
    )
}
