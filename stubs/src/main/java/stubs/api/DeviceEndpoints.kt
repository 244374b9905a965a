package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's device endpoints, which the main screen calls (maintask.MainTasks):
 * - POST /api/devices/register (installation_id, os_type): registers the app's installation
 *   (installationdata.InstallationIdRepositoryImpl), in [installations]; no installation_id is refused (400).
 * - POST /api/user/update_android_version (version): the app version that the signed-in user
 *   ([ReviewEndpoints.currentUserId]) runs (app.pkginfo.SafeServiceCaller), in [androidVersions];
 *   a guest is refused (401).
 */
class DeviceEndpoints(private val api: ApiStubServer) {
    /** Installation id to its OS type. */
    val installations = mutableMapOf<String, String>()
    /** User id to the app version the user reported. */
    val androidVersions = mutableMapOf<Int, String>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/devices/register") { ex ->
            answer(ex) { form ->
                val id = form["installation_id"]?.takeIf { it.isNotEmpty() } ?: throw Refused(400, "installation_id is required")
                synchronized(this) { installations[id] = form["os_type"].orEmpty() }
            }
        }
        server.createContext("/api/user/update_android_version") { ex ->
            answer(ex) { form -> api.signedInUser().let { synchronized(this) { androidVersions[it] = form["version"].orEmpty() } } }
        }
    }

    private fun answer(ex: HttpExchange, store: (Map<String, String>) -> Unit) {
        val (status, body) = try {
            if (ex.requestMethod != "POST") throw Refused(405, "Method not allowed")
            store(ex.form())
            200 to mapOf("result" to true)
        } catch (e: Refused) {
            e.status to errorBody(e.message)
        }
        ex.sendJson(gson, status, body)
    }
}
