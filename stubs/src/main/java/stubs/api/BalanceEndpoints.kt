package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's balance endpoints (app.balance.banner.BalanceRepository,
 * BalanceBannerRepository, coupons.CouponsCountFetcher): balance/show answers the user's sales
 * proceeds and points (summary is their sum) with the count of withdrawals still pending,
 * balance/banners the banners and coupons/count the number of coupons held, all as the caller
 * sets them; a user with a connected Rakuten ID and a Rakuten cash account also gets its cash and
 * points (rakuten_pay, summary their sum) and the message the caller sets for it. Anything but GET is refused (405).
 */
class BalanceEndpoints {
    data class RakutenCash(val cash: Long, val superPoint: Long, val fixedSuperPoint: Long = 0, val termSuperPoint: Long = 0, val errorMessage: String? = null)

    data class Banner(val id: Int, val imageUrl: String, val url: String, val external: Boolean = false)

    var proceeds = 0L
    var points = 0L
    var pendingWithdrawals = 0
    var rakutenIdConnected = false
    var rakutenCash: RakutenCash? = null
    val banners = mutableListOf<Banner>()
    val coupons = mutableListOf<String>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/balance/show") { ex -> answer(ex) { show() } }
        server.createContext("/api/v4/balance/banners") { ex ->
            answer(ex) { mapOf("banners" to banners.map { mapOf("id" to it.id, "image_url" to it.imageUrl, "url" to it.url, "open_with_external_browser" to it.external) }) }
        }
        server.createContext("/api/v4/coupons/count") { ex -> answer(ex) { mapOf("count" to coupons.size) } }
    }

    private fun show(): Any = mapOf(
        "result" to true, "summary" to proceeds + points, "balance" to proceeds, "point" to points,
        "withdrawal" to false, "bank" to false, "idverify_pending" to false, "pending_count" to pendingWithdrawals,
        "rakuten_id_connected" to rakutenIdConnected, "nearly_expiring_date" to null, "rakuten_pay" to rakutenPay(), "failure" to null,
    )

    private fun rakutenPay(): Any? = rakutenCash?.takeIf { rakutenIdConnected }?.let {
        mapOf(
            "service_available" to true, "authenticated" to true, "error_message" to it.errorMessage,
            "balance" to mapOf(
                "summary" to it.cash + it.superPoint, "cash" to it.cash, "super_point" to it.superPoint,
                "fixed_super_point" to it.fixedSuperPoint, "term_super_point" to it.termSuperPoint,
            ),
        )
    }

    private fun answer(ex: HttpExchange, body: () -> Any) {
        val (status, reply) = if (ex.requestMethod != "GET") {
            405 to errorBody("Method not allowed")
        } else {
            200 to synchronized(this) { body() }
        }
        ex.sendJson(gson, status, reply)
    }
}
