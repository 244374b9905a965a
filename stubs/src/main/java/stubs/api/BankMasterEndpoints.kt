package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's bank master endpoint (app.brands.BrandRepository): banks answers
 * the banks (filled by the caller) with the list's version. Anything but GET is refused (405).
 */
class BankMasterEndpoints {
    data class Bank(val id: Int, val code: String, val name: String, val kanaName: String)

    val banks = mutableListOf<Bank>()
    var version = 1

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/banks") { ex ->
            val (status, reply) = if (ex.requestMethod != "GET") {
                405 to errorBody("Method not allowed")
            } else {
                200 to synchronized(this) {
                    mapOf("banks" to banks.map { mapOf("id" to it.id, "code" to it.code, "name" to it.name, "kana_name" to it.kanaName) }, "version" to version)
                }
            }
            ex.sendJson(gson, status, reply)
        }
    }
}
