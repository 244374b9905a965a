package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's item report endpoints (app.report.repository.ReportRepository):
 * report_types lists the reasons for reporting an item (types, filled by the caller) as a bare
 * array, and items/report takes a report of one of the server's items under one of those reasons,
 * keeping it in reports. An unknown item is refused (404), a reason that is not offered (400).
 */
class ItemReportEndpoints(private val api: ApiStubServer) {
    data class Report(val itemId: Long, val reportTypeId: Int, val comment: String)

    /** The offered reasons, id to name, in the order the server lists them. */
    val types = linkedMapOf<Int, String>()
    val reports = mutableListOf<Report>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/report_types") { ex -> answer(ex, "GET") { reportTypes() } }
        server.createContext("/api/items/report") { ex -> answer(ex, "POST") { report(it) } }
    }

    private fun reportTypes(): Any = synchronized(this) { types.map { (id, name) -> mapOf("id" to id, "name" to name) } }

    private fun report(form: Map<String, String>): Any {
        val itemId = form["item_id"]?.toLongOrNull() ?: throw Refused(400, "item_id is required")
        val typeId = form["report_type_id"]?.toIntOrNull()
        synchronized(api) { if (itemId !in api.items) throw Refused(404, "The item does not exist") }
        synchronized(this) {
            if (typeId == null || typeId !in types) throw Refused(400, "Select a report reason")
            reports.add(Report(itemId, typeId, form["comment"].orEmpty()))
        }
        return mapOf("result" to true)
    }

    private fun answer(ex: HttpExchange, method: String, body: (Map<String, String>) -> Any) {
        val (status, reply) = try {
            if (ex.requestMethod != method) throw Refused(405, "Method not allowed")
            200 to body(ex.form())
        } catch (e: Refused) {
            e.status to errorBody(e.message)
        }
        ex.sendJson(gson, status, reply)
    }
}
