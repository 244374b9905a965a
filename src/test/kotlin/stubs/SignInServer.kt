package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Stand-in for the sign-in servers, on loopback: it can check no client credential, so it
 * refuses every token request the way an OAuth token endpoint does (401, invalid_client).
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
        start()
    }

    val tokenEndpoint: String get() = "http://127.0.0.1:${server.address.port}/token"

    override fun close() = server.stop(0)
}
