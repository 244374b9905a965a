package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/**
 * Stand-in for the app's servers: the pieces that every endpoint class of [ApiStubServer] shares — a refusal
 * with its HTTP status, the signed-in user, form, query and multipart parsing, the servers' error body and the JSON reply.
 */
internal class Refused(val status: Int, message: String) : Exception(message)

/** The signed-in user's id ([ReviewEndpoints.currentUserId]); refused (401) while no one is signed in. */
internal fun ApiStubServer.signedInUser(): Int = reviews.currentUserId ?: throw Refused(401, "Not signed in")

internal fun parseForm(body: String): Map<String, String> = body.split('&').filter { '=' in it }.associate {
    val (k, v) = it.split('=', limit = 2)
    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
}

/** The exchange's query parameters, decoded. */
internal fun HttpExchange.query(): Map<String, String> = parseForm(requestURI.rawQuery.orEmpty())

/** The exchange's url-encoded form body, decoded; reads the body. */
internal fun HttpExchange.form(): Map<String, String> = parseForm(requestBody.readBytes().decodeToString())

/** The parts of a multipart body by their form names; the boundary is its first line. */
internal fun multipart(body: ByteArray): Map<String, ByteArray> {
    val text = String(body, Charsets.ISO_8859_1)
    val boundary = text.substringBefore("\r\n")
    return text.split(boundary).mapNotNull { part ->
        val name = Regex("name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1) ?: return@mapNotNull null
        name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }.toMap()
}

/** A photo upload's multipart body: its position (current_num) and the photo (the other part, named by its file); refused (400) without either. */
internal fun uploadedPhoto(body: ByteArray): Pair<Int, ByteArray> {
    val parts = multipart(body)
    val position = parts["current_num"]?.let { String(it).trim().toIntOrNull() } ?: throw Refused(400, "current_num is required")
    val photo = parts.filterKeys { it != "current_num" }.values.firstOrNull()?.takeIf { it.isNotEmpty() } ?: throw Refused(400, "The image is required")
    return position to photo
}

internal fun errorBody(message: String?) = mapOf("errors" to listOf(mapOf("message" to message, "faq_url" to "")))

internal fun HttpExchange.sendJson(gson: Gson, status: Int, body: Any?) {
    val bytes = gson.toJson(body).toByteArray()
    responseHeaders.add("Content-Type", "application/json; charset=utf-8")
    sendResponseHeaders(status, bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}
