package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's comment report endpoints (app.report.repository.ReportRepository):
 * report_types lists the report types in their groups as the server offers them (groups, filled by
 * the caller), and reports takes a report of one comment under one of the offered types, keeping it
 * in reports. A report without a comment id or with a type that is not offered is refused (400).
 */
class CommentReportEndpoints {
    class Group(val name: String, val types: Map<Int, String>)

    data class Report(val commentId: Long, val reportTypeId: Int, val text: String)

    val groups = mutableListOf<Group>()
    val reports = mutableListOf<Report>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/comments/report_types") { ex -> answer(ex, "GET") { reportTypes() } }
        server.createContext("/api/v3/comments/reports") { ex -> answer(ex, "POST") { report(it) } }
    }

    private fun reportTypes(): Any = synchronized(this) {
        mapOf(
            "result" to true,
            "report_type_groups" to groups.map { group ->
                mapOf("name" to group.name, "report_types" to group.types.map { (id, name) -> mapOf("id" to id, "name" to name) })
            },
        )
    }

    private fun report(form: Map<String, String>): Any {
        val commentId = form["comment_id"]?.toLongOrNull() ?: throw Refused(400, "comment_id is required")
        val typeId = form["report_type_id"]?.toIntOrNull()
        synchronized(this) {
            if (typeId == null || groups.none { typeId in it.types }) throw Refused(400, "Select a report reason")
            reports.add(Report(commentId, typeId, form["text"].orEmpty()))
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
