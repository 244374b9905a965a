package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Stand-in for the sign-in servers, on loopback: it can check no client credential, so it
 * refuses every token request the way an OAuth token endpoint does (401, invalid_client), and
 * every artifact request (401).
 */
class SignInServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/token") { exchange ->
            exchange.requestBody.use { it.readBytes() }
            val body = """{"error":"invalid_client"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(401, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // It can't check the request signatures either, so every artifact request is unauthorized.
        createContext("/api/v1/multi") { exchange ->
            exchange.requestBody.use { it.readBytes() }
            exchange.sendResponseHeaders(401, -1)
            exchange.close()
        }
        start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    val tokenEndpoint: String get() = "$baseUrl/token"

    override fun close() = server.stop(0)
}
