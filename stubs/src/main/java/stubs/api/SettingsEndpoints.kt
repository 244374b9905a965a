package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * The settings endpoints of the API stand-in (ApiStubServer): the signed-in user's e-mail
 * reception (campaign mail) flag and push notification switches, kept in memory. Reads answer the
 * stored values; updates store the fields that the form carries and leave the others as they are.
 */
class SettingsEndpoints(server: HttpServer) {
    /** Push notification switch names, as the API writes them. */
    val notificationKeys = listOf(
        "like", "comment", "follow", "order", "admit", "payment", "shipping", "nekoposu_post",
        "receive", "review", "order_comment", "discount", "broadcast", "search_query", "authenticity",
    )

    @Volatile
    var mailCampaign: Boolean = true

    /** Every switch starts on. */
    val notifications: MutableMap<String, Boolean> = notificationKeys.associateWith { true }.toMutableMap()

    /** False: updates answer result false and store nothing. */
    @Volatile
    var acceptsNotificationUpdates: Boolean = true

    private val gson = Gson()

    init {
        server.createContext("/api/v4/mail_settings") { ex ->
            when (ex.requestURI.path) {
                "/api/v4/mail_settings" -> respond(ex, "GET") { mapOf("campaign" to mailCampaign) }
                "/api/v4/mail_settings/update" -> respond(ex, "POST") {
                    val campaign = ex.form()["campaign"] ?: throw Refused(400, "campaign is required")
                    mailCampaign = campaign.toBooleanStrictOrNull() ?: throw Refused(400, "campaign must be true or false")
                    emptyMap<String, Any>()
                }
                else -> notFound(ex)
            }
        }
        server.createContext("/api/v2/notification_settings") { ex ->
            when (ex.requestURI.path) {
                "/api/v2/notification_settings" -> respond(ex, "GET") { mapOf("settings" to synchronized(notifications) { notifications.toMap() }) }
                "/api/v2/notification_settings/update" -> respond(ex, "POST") {
                    if (!acceptsNotificationUpdates) return@respond mapOf("result" to false)
                    val sent = ex.form().filterKeys { it in notificationKeys }
                    val values = sent.mapValues { (key, value) -> value.toBooleanStrictOrNull() ?: throw Refused(400, "$key must be true or false") }
                    synchronized(notifications) { notifications.putAll(values) }
                    mapOf("result" to true)
                }
                else -> notFound(ex)
            }
        }
    }

    private fun respond(ex: HttpExchange, method: String, answer: () -> Any) {
        val (status, body) = try {
            if (ex.requestMethod != method) 405 to errorBody("Method not allowed") else 200 to answer()
        } catch (e: Refused) {
            400 to errorBody(e.message)
        }
        ex.sendJson(gson, status, body)
    }

    private fun notFound(ex: HttpExchange) = ex.sendJson(gson, 404, errorBody("Not found"))
}
