package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's master data (app.garravio.FrilRepository): initial_data answers
 * the categories and size groups (filled by the caller; the groups sorted by id, as the app's
 * size group lookup is a binary search by id); categories/suggestions answers, for an
 * item title, the leaf categories whose names occur in it. Anything but GET is refused (405).
 */
class CategoryMasterEndpoints {
    data class Category(val id: Int, val name: String, val parentId: Int = 0, val grandParentId: Int = 0, val sizeGroupId: Int = 0)
    data class SizeGroup(val id: Int, val name: String, val sizeTypes: Map<String, List<Pair<Int, String>>>)

    val categories = mutableListOf<Category>()
    val sizeGroups = mutableListOf<SizeGroup>()

    private val gson = Gson()

    private fun childIds(id: Int) = categories.filter { it.parentId == id }.map { it.id }

    fun register(server: HttpServer) {
        server.createContext("/api/v3/initial_data") { ex ->
            reply(ex) {
                mapOf(
                    "categories" to categories.map {
                        mapOf("id" to it.id, "name" to it.name, "kana_name" to it.name, "size_group_id" to it.sizeGroupId,
                            "grand_parent_id" to it.grandParentId, "parent_id" to it.parentId, "child_ids" to childIds(it.id))
                    },
                    "size_groups" to sizeGroups.sortedBy { it.id }.map { group ->
                        mapOf("id" to group.id, "name" to group.name, "hidden" to false, "size_types" to group.sizeTypes.map { (name, sizes) ->
                            mapOf("name" to name, "sizes" to sizes.map { (id, size) -> mapOf("id" to id, "name" to size) })
                        })
                    },
                )
            }
        }
        server.createContext("/api/v4/categories/suggestions") { ex ->
            val title = ex.query()["title"].orEmpty()
            reply(ex) {
                mapOf("category_ids" to categories.filter { childIds(it.id).isEmpty() && it.parentId != 0 && title.contains(it.name) }.map { it.id })
            }
        }
    }

    private fun reply(ex: com.sun.net.httpserver.HttpExchange, answer: () -> Any) {
        val (status, body) = if (ex.requestMethod != "GET") {
            405 to errorBody("Method not allowed")
        } else {
            200 to synchronized(this) { answer() }
        }
        ex.sendJson(gson, status, body)
    }
}
