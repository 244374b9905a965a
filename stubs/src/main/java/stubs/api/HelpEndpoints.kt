package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's help endpoints, on the items of [ApiStubServer.items]:
 * - GET /api/v3/inquiry_groups?parent_id: the inquiry groups (filled by the caller, with their row type and buyer/seller type), parents
 *   before children; with parent_id, only that group's children (app.support.inquiry.InquiryGroupsRepository).
 * - GET /api/v3/inquiry_types: the inquiry forms (filled by the caller): id, name (the mail's
 *   subject) and the form text that the post screen starts from (app.support.inquiry.InquiryTypesRepository).
 * - GET /api/v4/items/sell and /api/v4/items/purchase?status&last_id&num: the signed-in user's
 *   ([ReviewEndpoints.currentUserId]) items as seller or as buyer ([purchases]: item id to buyer id), newest first, num a
 *   page, paged by last_id: on sale (selling), in a transaction (all_sell, all_purchase,
 *   purchasing) or done (sold, purchased); todo_item_count counts those waiting on the user (buyer: admitted or shipped;
 *   seller: ordered, paid or received); each item says whether [ApiStubServer.likes] holds it and how many
 *   comments (CommentEndpoints) it has (app.items2.ItemRepository, app.itemsearch.ItemRepository).
 * - GET /api/v3/notifications/todo: whether any of those waits on the user as seller (sell) and as buyer
 *   (purchase) (drawer.DrawerStatusUseCase).
 */
class HelpEndpoints(private val api: ApiStubServer) {
    data class Group(
        val id: Int, val parentId: Int, val title: String, val url: String? = null, val loginRequired: Boolean = false,
        val additionalInfoType: Int = 0, val inquiryTypeId: Int? = null, val type: Int = 0, val transactionType: Int = 0,
    )

    data class InquiryType(val id: Int, val name: String, val form: String?)

    val groups = mutableListOf<Group>()
    val inquiryTypes = mutableListOf<InquiryType>()
    val purchases = mutableMapOf<Long, Int>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/inquiry_groups") { ex -> answer(ex) { inquiryGroups(ex.query()) } }
        server.createContext("/api/v3/inquiry_types") { ex ->
            answer(ex) { mapOf("result" to true, "inquiry_types" to synchronized(this) { inquiryTypes.toList() }) }
        }
        server.createContext("/api/v4/items/sell") { ex -> answer(ex) { transactionItems(ex.query(), seller = true) } }
        server.createContext("/api/v4/items/purchase") { ex -> answer(ex) { transactionItems(ex.query(), seller = false) } }
        server.createContext("/api/v3/notifications/todo") { ex ->
            answer(ex) { mapOf("sell" to (todoCount(seller = true) > 0), "purchase" to (todoCount(seller = false) > 0)) }
        }
    }

    private fun inquiryGroups(q: Map<String, String>): Any {
        val parentId = q["parent_id"]?.toIntOrNull()
        val listed = synchronized(this) { groups.filter { parentId == null || it.parentId == parentId } }
        return mapOf(
            "result" to true,
            "inquiries" to listed.map {
                mapOf(
                    "type" to it.type, "id" to it.id, "parent_id" to it.parentId, "title" to it.title, "url" to it.url,
                    "login_required" to it.loginRequired, "additional_information_type" to it.additionalInfoType,
                    "transaction_type" to it.transactionType, "inquiry_type_id" to it.inquiryTypeId,
                )
            },
        )
    }

    private fun transactionItems(q: Map<String, String>, seller: Boolean): Any {
        val statuses = when (q["status"]) {
            "selling" -> if (seller) 0..0 else null
            "all_sell" -> if (seller) 1..5 else null
            "sold" -> if (seller) 6..6 else null
            "all_purchase", "purchasing" -> if (seller) null else 1..5
            "purchased" -> if (seller) null else 6..6
            else -> null
        } ?: throw Refused(400, "Unknown status")
        val user = api.signedInUser()
        val lastId = q["last_id"]?.toLongOrNull()
        val num = q["num"]?.toIntOrNull() ?: 60
        val all = synchronized(api) { api.items.values.toList() }
        val mine = synchronized(this) {
            all.filter { it.transactionStatus in statuses && if (seller) it.userId == user else purchases[it.id] == user }
        }
        val todo = todo(mine, seller)
        val listed = mine.filter { lastId == null || it.id < lastId }.sortedByDescending { it.id }
        val page = listed.take(num)
        return mapOf(
            "result" to true,
            "items" to page.map {
                val liked = synchronized(api) { it.id in api.likes }
                mapOf(
                    "item_id" to it.id, "item_name" to it.name, "user_id" to it.userId, "price" to it.sellPrice,
                    "t_status" to it.transactionStatus, "order_user_id" to (purchases[it.id] ?: 0), "liked" to liked,
                    "like_count" to (if (liked) 1 else 0), "comment_count" to synchronized(api.comments) { api.comments.comments.count { c -> c.itemId == it.id } },
                )
            },
            "paging" to mapOf("has_next" to (listed.size > page.size), "last_id" to page.lastOrNull()?.id),
            "todo_item_count" to todo,
        )
    }

    private fun todo(items: List<ApiStubServer.Item>, seller: Boolean) =
        items.count { it.transactionStatus in if (seller) setOf(1, 3, 5) else setOf(2, 4) }

    private fun todoCount(seller: Boolean): Int {
        val user = api.signedInUser()
        val all = synchronized(api) { api.items.values.toList() }
        return todo(synchronized(this) { all.filter { if (seller) it.userId == user else purchases[it.id] == user } }, seller)
    }

    private fun answer(ex: HttpExchange, reply: () -> Any) {
        val (status, body) = try {
            if (ex.requestMethod == "GET") 200 to reply()
            else 405 to errorBody("Method not allowed")
        } catch (e: Refused) {
            e.status to errorBody(e.message)
        }
        ex.sendJson(gson, status, body)
    }
}
