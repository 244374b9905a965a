package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's point-back campaigns of an item (app.telsano.TelsaNoRepository, the
 * campaign screen): GET /api/v4/point_back_campaigns?item_id=N answers the campaigns kept for item N
 * (filled by the caller) with the totals worked out from them: points and rate of the entered
 * campaigns, points not yet entered, the cash of the entered cash-back ("super kangen") campaigns.
 * An item without campaigns answers 404.
 */
class CampaignEndpoints {
    /** A campaign of "campaigns2"; type null is the app's own, "kaimawari" a shop-hopping one. */
    data class Campaign(
        val type: String?,
        val name: String,
        val unenteredName: String,
        val rate: Int,
        val entryUrl: String,
        val earningPoints: Int,
        var entered: Boolean = false,
        val error: String? = null,
    )

    /** A cash-back campaign of "super_kangen_campaigns". */
    data class CashBack(val name: String, val rate: Int, val entryUrl: String, val earningCash: Int, var entered: Boolean = false)

    class ItemCampaigns(val campaigns: MutableList<Campaign> = mutableListOf(), val cashBacks: MutableList<CashBack> = mutableListOf())

    /** The campaigns per item id. */
    val items = mutableMapOf<Long, ItemCampaigns>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/point_back_campaigns") { ex -> campaigns(ex) }
    }

    private fun campaigns(ex: HttpExchange) {
        val itemId = ex.query()["item_id"]?.toLongOrNull()
        val found = synchronized(this) { itemId?.let { items[it] } }
        val (status, reply) = when {
            ex.requestMethod != "GET" -> 405 to errorBody("Method not allowed")
            found == null -> 404 to errorBody("Item not found")
            else -> 200 to synchronized(this) { body(found) }
        }
        ex.requestBody.use { it.readBytes() }
        ex.sendJson(gson, status, reply)
    }

    private fun body(item: ItemCampaigns): Map<String, Any?> {
        val entered = item.campaigns.filter { it.entered }
        val points = entered.sumOf { it.earningPoints }
        val cash = item.cashBacks.filter { it.entered }.sumOf { it.earningCash }
        return mapOf(
            "total_point_back_rate" to entered.sumOf { it.rate },
            "total_earning_points" to points,
            "total_redeem_amount" to 0,
            "total_redeem_rate" to 0,
            "total_unentered_points" to item.campaigns.filterNot { it.entered }.sumOf { it.earningPoints },
            "super_kangen_campaigns" to item.cashBacks.map {
                mapOf("name" to it.name, "point_back_rate" to it.rate, "entry_url" to it.entryUrl,
                    "earning_points" to it.earningCash, "entered" to it.entered)
            },
            "status_code" to 0,
            "ichiba_unentered_rate" to 0,
            "ichiba_total_redeem_rate" to 0,
            "ichiba_total_redeem_amount" to 0,
            "campaigns2" to item.campaigns.map {
                mapOf("type" to it.type, "name" to it.name, "unentered_name" to it.unenteredName,
                    "point_back_rate" to it.rate, "entry_url" to it.entryUrl, "earning_points" to it.earningPoints,
                    "entered" to it.entered, "error" to it.error)
            },
            "rakuma_unentered_rate" to item.campaigns.filter { it.type == null && !it.entered }.sumOf { it.rate },
            "total_earning_cash" to cash,
            "total_amount" to points + cash,
        )
    }
}
