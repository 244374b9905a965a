package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Stand-in for the app's API server, which can't be had here: a JDK HttpServer on loopback with
 * in-memory data. It serves only the endpoints that built code calls (each part adds its own):
 * likes create/destroy (app.items2.TransactionStatusFetcher), settings (SettingsEndpoints). Point HostEnv.apiBaseUrl at baseUrl.
 * Errors come back in the API's v4 shape: {"errors":[{"message":...,"faq_url":...}]}.
 */
class ApiStubServer private constructor(private val server: HttpServer) {
    /**
     * One listed item; hashedId is what the item's pages are addressed by; status is its condition's id (none: 0),
     * anonymousShipping whether it ships anonymously.
     */
    data class Item(
        val id: Long, val userId: Int, val name: String, val sellPrice: Int, val transactionStatus: Int, val hashedId: String,
        val status: Int = 0, val anonymousShipping: Boolean = false,
    )

    val items = mutableMapOf<Long, Item>()
    /** Ids of the items that the signed-in user likes. */
    val likes = mutableSetOf<Long>()
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"
    /** Mail and push notification settings (SettingsEndpoints). */
    val settings = SettingsEndpoints(server)

    private val gson = Gson()

    /** Timeline endpoints (TimelineEndpoints.kt); categories of items go in timelines.categories. */
    val timelines = TimelineEndpoints(this).also { it.register(server) }

    init {
        server.createContext("/api/v2/likes/create") { ex -> handle(ex) { form -> like(form, true) } }
        server.createContext("/api/v2/likes/destroy") { ex -> handle(ex) { form -> like(form, false) } }
    }

    /** Ranking endpoint (RankingEndpoints.kt); rankings go in rankings.rankings. */
    val rankings = RankingEndpoints(this).also { it.register(server) }
    /** Channel endpoint (ChannelEndpoints.kt); channels go in channels.channels. */
    val channels = ChannelEndpoints(this).also { it.register(server) }

    private fun like(form: Map<String, String>, liked: Boolean): Any {
        val id = form["item_id"]?.toLongOrNull() ?: throw Refused(400, "item_id is required")
        val item = synchronized(this) {
            val item = items[id] ?: throw Refused(404, "The item does not exist")
            if (liked) likes.add(id) else likes.remove(id)
            item
        }
        return mapOf(
            "result" to true,
            "item" to mapOf(
                "id" to item.id, "user_id" to item.userId, "name" to item.name, "sell_price" to item.sellPrice,
                "transaction_status" to item.transactionStatus, "hashed_id" to item.hashedId,
            ),
        )
    }

    private fun handle(ex: HttpExchange, answer: (Map<String, String>) -> Any) {
        val (status, body) = try {
            if (ex.requestMethod != "POST") throw Refused(405, "Method not allowed")
            200 to answer(ex.form())
        } catch (e: Refused) {
            e.status to errorBody(e.message)
        }
        ex.sendJson(gson, status, body)
    }

    /** Comment report endpoints (CommentReportEndpoints.kt): the offered report types and the reports received. */
    val commentReports = CommentReportEndpoints().also { it.register(server) }
    /** Item comment endpoints (CommentEndpoints.kt): comments of the server's items, posted as comments.user. */
    val comments = CommentEndpoints(this).also { it.register(server) }

    val outlets = OutletEndpoints(this).also { it.register(server) }
    val smsVerification = SmsVerificationEndpoints().also { it.register(server) }

    val bankAccount = BankAccountEndpoints().also { it.register(server) }

    val points = PointEndpoints().also { it.register(server) }

    val profiles = ProfileEndpoints(this).also { it.register(server) }

    /** Item report endpoints (ItemReportEndpoints.kt): the offered reasons and the reports received. */
    val itemReports = ItemReportEndpoints(this).also { it.register(server) }

    val search = SearchEndpoints(this).also { it.register(server) }

    /** Review endpoints (ReviewEndpoints.kt): reviews of the profiles' users, in reviews.reviews. */
    val reviews = ReviewEndpoints(this).also { it.register(server) }

    /** Follow endpoints (FollowEndpoints.kt): follows between the profiles' users, in follows.follows. */
    val follows = FollowEndpoints(this).also { it.register(server) }

    /** Block endpoints (BlockEndpoints.kt): users blocked by the signed-in user, in blocks.blocks. */
    val blocks = BlockEndpoints(this).also { it.register(server) }

    /** Recently viewed endpoint (RecentlyViewedEndpoints.kt): the signed-in user's views of items, in recentlyViewed.views. */
    val recentlyViewed = RecentlyViewedEndpoints(this).also { it.register(server) }

    /** Health check (HealthEndpoints.kt): required app version and maintenance. */
    val health = HealthEndpoints().also { it.register(server) }

    /** Saved search endpoints (SavedSearchEndpoints.kt): the signed-in user's saved searches, in savedSearches.searches. */
    val savedSearches = SavedSearchEndpoints().also { it.register(server) }

    /** Catalog lookup by code (CatalogEndpoints.kt): entries in catalogs.catalogs. */
    val catalogs = CatalogEndpoints().also { it.register(server) }

    /** Catalog search and query suggestions (CatalogSearchEndpoints.kt): the entries of catalogs.catalogs matching a query. */
    val catalogSearch = CatalogSearchEndpoints(catalogs).also { it.register(server) }

    /** Item detail endpoint (ItemDetailEndpoints.kt): the server's items as the detail screen loads them. */
    val itemDetails = ItemDetailEndpoints(this).also { it.register(server) }

    /** Item delete endpoint (ItemDeleteEndpoints.kt): a seller's item taken off the server's items. */
    val itemDeletes = ItemDeleteEndpoints(this).also { it.register(server) }

    /** Balance endpoints (BalanceEndpoints.kt): balance, balance banners and coupon count, as the caller sets them. */
    val balance = BalanceEndpoints().also { it.register(server) }

    /** Bank master endpoint (BankMasterEndpoints.kt): the banks with their version. */
    val bankMaster = BankMasterEndpoints().also { it.register(server) }

    /** Notification endpoints (NotificationEndpoints.kt): lists by kind, unread counts, restriction, mail confirmation. */
    val notifications = NotificationEndpoints().also { it.register(server) }

    /** A guest's notification list (GuestNotificationEndpoints.kt): the official ones of notifications. */
    val guestNotifications = GuestNotificationEndpoints(notifications).also { it.register(server) }

    /** A guest's push token registration (GuestGcmTokenEndpoints.kt): the tokens sent, in guestGcmTokens.tokens. */
    val guestGcmTokens = GuestGcmTokenEndpoints().also { it.register(server) }

    /** Expiring points endpoint (ExpirePointsEndpoints.kt): the user's point lots, in expirePoints.lots. */
    val expirePoints = ExpirePointsEndpoints().also { it.register(server) }

    /** Banner lookup by id (BannerEndpoints.kt): the banners in banners.banners. */
    val banners = BannerEndpoints().also { it.register(server) }

    /** Search top features (SearchFeatureEndpoints.kt): the sections in searchFeatures.contents. */
    val searchFeatures = SearchFeatureEndpoints().also { it.register(server) }

    /** Required profile endpoint (RequiredProfileEndpoints.kt): the signed-in user's stored fields, in requiredProfiles.profiles. */
    val requiredProfiles = RequiredProfileEndpoints(this).also { it.register(server) }

    /** Saved search timeline (SavedSearchTimelineEndpoints.kt): the saved searches with their items. */
    val savedSearchTimeline = SavedSearchTimelineEndpoints(this).also { it.register(server) }

    /** My-list endpoints (MyListEndpoints.kt): liked and commented items, followed users with their items. */
    val myList = MyListEndpoints(this).also { it.register(server) }

    /** Profile editing endpoints (ProfileEditEndpoints.kt): the fields and images of profiles' users, as the signed-in user; its image route also serves drafts' and listed items' uploaded photos. */
    val profileEdits = ProfileEditEndpoints(profiles, reviews, this).also { it.register(server) }

    /** Help endpoints (HelpEndpoints.kt): inquiry groups and types, the signed-in user's selling and purchased items. */
    val help = HelpEndpoints(this).also { it.register(server) }

    /** Favourite brands (FavoriteBrandEndpoints.kt): the signed-in user's brands, names from favoriteBrands.brandNames. */
    val favoriteBrands = FavoriteBrandEndpoints().also { it.register(server) }

    /** Brand suggestions (BrandSuggestionEndpoints.kt): the master brands (favoriteBrands.brandNames) named in a listing's title. */
    val brandSuggestions = BrandSuggestionEndpoints(favoriteBrands).also { it.register(server) }

    /** Keyword suggestions (SearchCompleteEndpoints.kt): every suggestion the server knows, in searchCompletes.completes. */
    val searchCompletes = SearchCompleteEndpoints().also { it.register(server) }

    /** Listing endpoints (ListingEndpoints.kt): permissions, delivery methods, fees, appraisal, posting items into items. */
    val listings = ListingEndpoints(this).also { it.register(server) }

    /** Remote drafts (RemoteDraftEndpoints.kt): the signed-in user's drafts, listed when published. */
    val remoteDrafts = RemoteDraftEndpoints(this).also { it.register(server) }
    /** Master data (CategoryMasterEndpoints.kt): categories and size groups, in categoryMaster.categories / sizeGroups. */
    val categoryMaster = CategoryMasterEndpoints().also { it.register(server) }
    /** User items (UserItemsEndpoints.kt): the items that a profile's user sells, routed from reviews' /api/users/. */
    val userItems = UserItemsEndpoints(this)
    /** Launch popups (CampaignPopupEndpoints.kt): the campaigns' popups, in campaignPopups.popups. */
    val campaignPopups = CampaignPopupEndpoints().also { it.register(server) }
    /** Point-back campaigns (CampaignEndpoints.kt): each item's campaigns, in pointBackCampaigns.items. */
    val pointBackCampaigns = CampaignEndpoints().also { it.register(server) }
    /** Purchase warnings (PurchaseWarningEndpoints.kt): the warnings that stop a purchase, in purchaseWarnings.warnings. */
    val purchaseWarnings = PurchaseWarningEndpoints().also { it.register(server) }
    /** Sign-up (RegistrationEndpoints.kt): the form check, the phone number's PIN (in registrations.sent), the registered users. */
    val registrations = RegistrationEndpoints(this).also { it.register(server) }
    /** ID connection (IdConnectionEndpoints.kt): whether the signed-in user's account is linked, in idConnections.connected. */
    val idConnections = IdConnectionEndpoints(this).also { it.register(server) }
    /** Cash-back configs (CashBackEndpoints.kt): the user's current super kangen configs, in cashBack.configs. */
    val cashBack = CashBackEndpoints().also { it.register(server) }
    /** Belongings fill-in (BelongingEndpoints.kt): the signed-in user's belongings, in belongings.belongings. */
    val belongings = BelongingEndpoints(this).also { it.register(server) }
    /** Device reports (DeviceEndpoints.kt): the registered installations and the users' app versions. */
    val devices = DeviceEndpoints(this).also { it.register(server) }
    /** The sign-in's one-time passwords (OneTimePasswordEndpoints.kt): issue one, the OTP screen checks it. */
    val oneTimePasswords = OneTimePasswordEndpoints(this).also { it.register(server) }

    fun stop() = server.stop(0)

    companion object {
        /** Starts on loopback; port 0 takes a free port. */
        @JvmStatic
        fun start(port: Int = 0): ApiStubServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return ApiStubServer(server).also { server.start() }
        }

        /** Runs the server until the process ends: `main [port]`, port 8089 unless given. */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = start(args.firstOrNull()?.toInt() ?: 8089)
            println("API stub server on ${stub.baseUrl}")
        }
    }
}
