/*
 * Declares the app's HTTP API as a Retrofit interface, where each suspend method maps to one
 * endpoint. The method annotation picks the verb and path, and the parameter annotations decide
 * where each argument goes: query string, form field, multipart part, path segment or header.
 * Calls run as coroutines, and the configured converter decodes the body into the declared type.
 * Methods with a plain result type throw HttpException on a non-2xx status, while those returning
 * Response leave the status for the caller to check. Nullable Query, Field and Header arguments
 * are left out of the request when null, which is how list endpoints take an optional cursor such
 * as max_id or last_id.
 */
package app.network

import network.request.PostDraftRequest
import network.request.PostItemRequest
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import jp.co.ixralia.fril.network.response.CategoryFeaturesResponse
import jp.co.ixralia.fril.network.response.FollowingUsersResponse
import jp.co.ixralia.fril.network.response.RecentlyViewedItemsResponse
import jp.co.ixralia.fril.network.response.v1.BankAccountResponse
import jp.co.ixralia.fril.network.response.v1.ConfirmationResult
import jp.co.ixralia.fril.network.response.v1.DeleteItemResponse
import jp.co.ixralia.fril.network.response.v1.ExpirePointsResponse
import jp.co.ixralia.fril.network.response.v1.ItemUrlResponse
import jp.co.ixralia.fril.network.response.v1.PostBankAccountResponse
import jp.co.ixralia.fril.network.response.v1.PostImageResult
import jp.co.ixralia.fril.network.response.v1.PostItemResult
import jp.co.ixralia.fril.network.response.v2.DeleteDraftResult
import jp.co.ixralia.fril.network.response.v2.DraftItemsResponse
import jp.co.ixralia.fril.network.response.v2.NotificationSettingResultResponse
import jp.co.ixralia.fril.network.response.v2.NotificationSettingUpdateResultResponse
import jp.co.ixralia.fril.network.response.v2.PointHistoryResultResponse
import jp.co.ixralia.fril.network.response.v2.Reviews
import jp.co.ixralia.fril.network.response.v2.UserResponse
import jp.co.ixralia.fril.network.response.v3.BanksResponse
import jp.co.ixralia.fril.network.response.v3.BrandsResponse
import jp.co.ixralia.fril.network.response.v3.CommentReportTypesResponse
import jp.co.ixralia.fril.network.response.v3.CommentedItemsResponse
import jp.co.ixralia.fril.network.response.v3.Comments
import jp.co.ixralia.fril.network.response.v3.DatabaseUpdate
import jp.co.ixralia.fril.network.response.v3.DeliveryMethods
import jp.co.ixralia.fril.network.response.v3.DraftResponse
import jp.co.ixralia.fril.network.response.v3.DraftResultResponse
import jp.co.ixralia.fril.network.response.v3.FavoriteBrandsResponse
import jp.co.ixralia.fril.network.response.v3.HasToDoItemResponse
import jp.co.ixralia.fril.network.response.v3.InitialData
import jp.co.ixralia.fril.network.response.v3.InquiryGroupsResponse
import jp.co.ixralia.fril.network.response.v3.InquiryTypesResponse
import jp.co.ixralia.fril.network.response.v3.ItemDetailResponse
import jp.co.ixralia.fril.network.response.v3.ItemsResponse
import jp.co.ixralia.fril.network.response.v3.LikedItemsResponse
import jp.co.ixralia.fril.network.response.v3.LikesResponse
import jp.co.ixralia.fril.network.response.v3.PostCommentResult
import jp.co.ixralia.fril.network.response.v3.SavedSearchResponse
import jp.co.ixralia.fril.network.response.v3.SearchConditionResultResponse
import jp.co.ixralia.fril.network.response.v3.SearchConditionsResultResponse
import jp.co.ixralia.fril.network.response.v3.SearchResponse
import jp.co.ixralia.fril.network.response.v3.ShopResultResponse
import jp.co.ixralia.fril.network.response.v3.TimelineNewArrivalResponse
import jp.co.ixralia.fril.network.response.v3.TimelineResponse
import jp.co.ixralia.fril.network.response.v3.Users
import jp.co.ixralia.fril.network.response.v4.AuthenticityStatusResponse
import jp.co.ixralia.fril.network.response.v4.Balance
import jp.co.ixralia.fril.network.response.v4.BalanceBanners
import jp.co.ixralia.fril.network.response.v4.BannerResponse
import jp.co.ixralia.fril.network.response.v4.BelongingListItemResponse
import jp.co.ixralia.fril.network.response.v4.BrandSuggestionsResponse
import jp.co.ixralia.fril.network.response.v4.VelneRioResult
import jp.co.ixralia.fril.network.response.v4.CatalogItemResponse
import jp.co.ixralia.fril.network.response.v4.CatalogsCompletesResponse
import jp.co.ixralia.fril.network.response.v4.CatalogsSearchesResponse
import jp.co.ixralia.fril.network.response.v4.CategorySuggestionsResponse
import jp.co.ixralia.fril.network.response.v4.ChannelResult
import jp.co.ixralia.fril.network.response.v4.CouponsCount
import jp.co.ixralia.fril.network.response.v4.CouponsItemsSuggestionsResponse
import jp.co.ixralia.fril.network.response.v4.ImageUploadCompleteResult
import jp.co.ixralia.fril.network.response.v4.MailSettingsResponse
import jp.co.ixralia.fril.network.response.v4.NotificationCount
import jp.co.ixralia.fril.network.response.v4.NotificationsResult
import jp.co.ixralia.fril.network.response.v4.OutletPageResponse
import jp.co.ixralia.fril.network.response.v4.PermissionsResponse
import jp.co.ixralia.fril.network.response.v4.PickupBrandsResponse
import jp.co.ixralia.fril.network.response.v4.TelsaNoCampaignsResponse
import jp.co.ixralia.fril.network.response.v4.PriceSuggestionResultResponse
import jp.co.ixralia.fril.network.response.v4.R2P2RecommendsResponse
import jp.co.ixralia.fril.network.response.v4.TorreLioBackConfigsResponse
import jp.co.ixralia.fril.network.response.v4.TorreLioDetails
import jp.co.ixralia.fril.network.response.v4.RakutenIdConnectionStatus
import jp.co.ixralia.fril.network.response.v4.RakutenLoginResponse
import jp.co.ixralia.fril.network.response.v4.RankingResult
import jp.co.ixralia.fril.network.response.v4.ReportItemTypeResponse
import jp.co.ixralia.fril.network.response.v4.RequestSmsVerificationResultResponse
import jp.co.ixralia.fril.network.response.v4.SearchCompletesResponse
import jp.co.ixralia.fril.network.response.v4.SearchFeatures
import jp.co.ixralia.fril.network.response.v4.SellingFeeResponse
import jp.co.ixralia.fril.network.response.v4.SmsVerificationStatusResponse
import jp.co.ixralia.fril.network.response.v4.StockDisplayUnitsResponse
import jp.co.ixralia.fril.network.response.v4.TimelineHomeResponse
import jp.co.ixralia.fril.network.response.v4.TimelineSavedSearchConditionResponse
import jp.co.ixralia.fril.network.response.v4.UserItemsResponse
import jp.co.ixralia.fril.network.response.v4.UserRestrictionStatus
import jp.co.ixralia.fril.network.response.v4.WarningResponse
import jp.co.ixralia.fril.network.response.v4.WarningsResponse

interface ApiService {
    /**
     * Every argument is non-null, so all eleven form keys are always sent, and the phone number
     * goes under the key tell rather than tel. With no declared result, Retrofit discards the body
     * and still throws HttpException on a non-2xx status.
     */
    @POST("/api/v2/users/update_required_profile")
    @FormUrlEncoded
    suspend fun updateRequiredProfile(
            @Field("last_name") lastName: String,
            @Field("first_name") firstName: String,
            @Field("kana_last_name") kanaLastName: String,
            @Field("kana_first_name") kanaFirstName: String,
            @Field("tell") tel: String,
            @Field("birth_day") birthday: String,
            @Field("zipcode") zipCode: String,
            @Field("province_id") provinceId: Int,
            @Field("cities") cities: String,
            @Field("address1") address1: String,
            @Field("address2") address2: String
    )

    /**
     * Shares its path with getUser further down, but sends no user_id query, so the request
     * carries no user selector at all.
     */
    @GET("/api/v2/users")
    suspend fun getCurrentUser(): UserResponse

    /**
     * Pages by max_id: a null maxId drops that key from the query string, while item_status and
     * num are always sent.
     */
    @GET("/api/v3/likes/items")
    suspend fun getLikedItems(@Query("item_status") itemStatus: Int, @Query("max_id") maxId: Long?, @Query("num") num: Int): LikedItemsResponse

    /**
     * Here num is nullable, unlike in getSellingItems, so the page size can be left out. For
     * example, ("done", null, null, 20) sends only status=done and num=20, because last_id and
     * last_updated_at are dropped when null.
     */
    @GET("/api/v4/items/purchase")
    suspend fun getPurchasedItems(@Query("status") status: String, @Query("last_id") lastId: Long?, @Query("last_updated_at") lastUpdatedAt: Int?, @Query("num") num: Int?): ItemsResponse

    /**
     * Same paging keys as getPurchasedItems, but num is required, so a page size always reaches
     * the server.
     */
    @GET("/api/v4/items/sell")
    suspend fun getSellingItems(@Query("status") status: String, @Query("last_id") lastId: Long?, @Query("last_updated_at") lastUpdatedAt: Int?, @Query("num") num: Int): ItemsResponse

    /**
     * A null lastId omits last_id, leaving a request with no query string.
     */
    @GET("/api/v2/drafts/list")
    suspend fun getDraftList(@Query("last_id") lastId: Long?): DraftItemsResponse

    /**
     * The draft id travels as a query parameter here, not as a path segment as in the v4 draft
     * image endpoints.
     */
    @CustomJson
    @GET("/api/v2/drafts/edit")
    suspend fun getDraft(@Query("draft_id") draftId: Long): DraftResponse

    @GET("/api/v4/balance/show")
    suspend fun getBalance(): Balance

    @GET("/api/v4/balance/rcash")
    suspend fun getTorreLioDetails(): TorreLioDetails

    /**
     * Deletion is a form POST rather than a DELETE, with the id carried in the body under
     * draft_id.
     */
    @FormUrlEncoded
    @POST("/api/v2/drafts/deletion")
    suspend fun deleteDraft(@Field("draft_id") draftId: Long): DeleteDraftResult

    /**
     * The token is sent as the form field rae_access_token, and no result body is decoded.
     */
    @FormUrlEncoded
    @POST("/api/v4/rakuten_users")
    suspend fun registerRakutenUser(@Field("rae_access_token") raeAccessToken: String)

    /**
     * Returning Response means a non-2xx status does not throw; callers read code(), body() or
     * errorBody() themselves. All three form fields are non-null and always sent.
     */
    @FormUrlEncoded
    @POST("/api/v4/rakuten_users/login")
    suspend fun loginRakutenUser(@Field("rae_access_token") raeAccessToken: String,
                                 @Field("registration_token") registrationToken: String,
                                 @Field("installation_id") installationID: String): Response<RakutenLoginResponse>

    @GET("/api/v4/rakuten_users/connected")
    suspend fun getRakutenConnectionStatus(): RakutenIdConnectionStatus

    /**
     * A null itemId leaves item_id out of the form. Referer is always set, since referer is
     * non-null here.
     */
    @FormUrlEncoded
    @POST("/api/v2/likes/create")
    suspend fun createLike(
            @Field("item_id") itemId: Long?,
            @Header("Referer") referer: String
    ): LikesResponse

    /**
     * Unlike createLike, this call sends no Referer header.
     */
    @FormUrlEncoded
    @POST("/api/v2/likes/destroy")
    suspend fun deleteLike(@Field("item_id") itemId: Long?): LikesResponse

    /**
     * Same paging shape as getLikedItems: max_id is dropped when null, while item_status and num
     * are always sent.
     */
    @GET("/api/v3/comments/items")
    suspend fun getCommentedItems(@Query("item_status") itemStatus: Int, @Query("max_id") maxId: Long?, @Query("num") num: Int): CommentedItemsResponse

    @GET("/api/v3/notifications/todo")
    suspend fun getHasToDoItem(): HasToDoItemResponse

    /**
     * Both version strings are always sent, as the brand and bank query keys.
     */
    @GET("/api/v3/db_versions")
    suspend fun getDatabaseVersions(@Query("brand") brandVersion: String, @Query("bank") bankVersion: String): DatabaseUpdate

    /**
     * A null advertisingId omits aaid, which leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("/api/v3/advertise_ids")
    suspend fun registerAdvertisingId(@Field("aaid") advertisingId: String?)

    @GET("/api/v3/favorite_brands")
    suspend fun getFavoriteBrands(): FavoriteBrandsResponse

    /**
     * Removal and addition share one path, using DELETE and POST. The brand id travels in the
     * query string in both cases, so the POST carries no body.
     */
    @DELETE("/api/v3/favorite_brands")
    suspend fun removeJalleLix(@Query("brand_id") brandId: Int)

    @POST("/api/v3/favorite_brands")
    suspend fun addJalleLix(@Query("brand_id") brandId: Int)

    /**
     * Non-null String filters are always sent, even when empty, while nullable numbers and flags
     * are omitted when null. For example, minPrice = 300 with maxPrice = null sends min=300 and no
     * max key. Retrofit turns values into text, so anonymousShipping = true becomes
     * anonymous_shipping=true.
     */
    @FormUrlEncoded
    @POST("/api/v3/saved_searches")
    suspend fun createSavedSearch(
            @Field("query") query: String,
            @Field("excluded_query") excludedQuery: String,
            @Field("brand_ids") brandIds: String,
            @Field("category_ids") categoryIds: String,
            @Field("size_group_id") sizeGroupId: Int?,
            @Field("size_ids") sizeIds: String,
            @Field("color_ids") colorIds: String,
            @Field("statuses") statuses: String,
            @Field("min") minPrice: Int?,
            @Field("max") maxPrice: Int?,
            @Field("anonymous_shipping") anonymousShipping: Boolean?,
            @Field("carriage") carriage: Int?,
            @Field("transaction") transaction: String,
            @Field("official_item_type") officialItem: Int?,
            @Field("notification_frequency") notificationFrequency: Int?,
            @Field("business_types") businessType: String,
            @Field("min_redeem_rate") minRedeemRate: Float?
    ): SearchConditionResultResponse

    /**
     * Only notification_frequency is changed here. The id fills the path segment and is
     * URL-encoded by Retrofit.
     */
    @FormUrlEncoded
    @PUT("/api/v3/saved_searches/{id}")
    suspend fun updateSavedSearch(@Path(value = "id") id: Long, @Field("notification_frequency") notificationFrequency: Int): SavedSearchResponse

    @GET("/api/v3/saved_searches")
    suspend fun getSavedSearches(): SearchConditionsResultResponse

    /**
     * The argument fills the item_id path segment, and no result body is decoded.
     */
    @DELETE("/api/v3/saved_searches/{item_id}")
    suspend fun deleteSavedSearch(@Path(value = "item_id") itemId: Long)

    @GET("/api/v3/initial_data")
    suspend fun getInitialData(): InitialData

    @GET("/api/v3/brands")
    suspend fun getBrands(): BrandsResponse

    @GET("/api/v3/inquiry_types")
    suspend fun getInquiryTypes(): InquiryTypesResponse

    /**
     * A null id omits parent_id from the query string.
     */
    @GET("/api/v3/inquiry_groups")
    suspend fun getInquiryGroups(@Query("parent_id") id: Int?): InquiryGroupsResponse

    /**
     * A POST with no parameters and no request body.
     */
    @POST("/api/point/expire")
    suspend fun expirePoints(): ExpirePointsResponse

    /**
     * A null itemId omits item_id, so the request carries no item selector.
     */
    @GET("/api/v3/comments")
    suspend fun getComments(@Query("item_id") itemId: Long?): Comments

    /**
     * A null itemId drops item_id from the form, while comment is always sent, even when empty.
     */
    @FormUrlEncoded
    @POST("/api/v3/comments")
    suspend fun postComment(@Field("item_id") itemId: Long?, @Field("comment") comment: String): PostCommentResult

    /**
     * A null reportTypeId drops report_type_id, while comment_id and text are always sent, even
     * when text is empty.
     */
    @FormUrlEncoded
    @POST("/api/v3/comments/reports")
    suspend fun reportComment(@Field("comment_id") commentId: Long, @Field("report_type_id") reportTypeId: Int?, @Field("text") text: String)

    @GET("/api/v3/comments/report_types")
    suspend fun getCommentReportTypes(): CommentReportTypesResponse

    @GET("/api/v3/shop/show")
    suspend fun getShop(@Query("user_id") userId: Int): ShopResultResponse

    /**
     * All four form fields are always sent, and no result body is decoded.
     */
    @FormUrlEncoded
    @POST("/api/v3/shop/update")
    suspend fun updateShop(@Field("shop_name") shopName: String, @Field("alias_name") shopAliasName: String, @Field("screen_name") screenName: String, @Field("bio") bio: String)

    /**
     * The image part carries its own name and headers from MultipartBody.Part. clear is a named
     * part that Retrofit skips when it is null.
     */
    @POST("/api/v3/shop/image")
    @Multipart
    suspend fun uploadShopImage(@Part shopImage: MultipartBody.Part, @Part("clear") clear: Int?)

    /**
     * Same shape as uploadShopImage, sent to the user image path instead.
     */
    @POST("/api/v3/user/image")
    @Multipart
    suspend fun uploadProfileImage(@Part profileImage: MultipartBody.Part, @Part("clear") clear: Int?)

    /**
     * Following uses PUT with apply_timeline in a form body. The matching DELETE in unfollowUser
     * cannot be form-encoded in Retrofit, so the same flag travels in the query string there.
     */
    @FormUrlEncoded
    @PUT("/api/v3/users/{user_id}/following")
    suspend fun followUser(@Path("user_id") userId: Int, @Field("apply_timeline") applyTimeline: Int)

    @DELETE("/api/v3/users/{user_id}/following")
    suspend fun unfollowUser(@Path("user_id") userId: Int, @Query("apply_timeline") applyTimeline: Int)

    /**
     * user_id and max_id each drop out when null, and getFollowers below takes the same two
     * optional keys.
     */
    @GET("/api/v3/friends/list")
    suspend fun getFriends(@Query("user_id") userId: Int?, @Query("max_id") maxId: Int?): Users

    @GET("/api/v3/followers/list")
    suspend fun getFollowers(@Query("user_id") userId: Int?, @Query("max_id") maxId: Int?): Users

    @GET("/api/v3/banks")
    suspend fun getBanks(): BanksResponse

    /**
     * All three latest ids are non-null, so each request carries every key.
     */
    @GET("/api/v4/notifications/unread_count")
    suspend fun getNotificationCount(@Query("me_latest_id") meLatestId: Long, @Query("order_latest_id") orderLatestId: Long, @Query("official_latest_id") officialLatestId: Long): NotificationCount

    /**
     * type and subtype fill two path segments and are URL-encoded, so a type containing a slash
     * becomes %2F rather than an extra segment. count is always sent, and max_id only when it is
     * non-null.
     */
    @GET("/api/v3/timelines/{type}/{subtype}")
    suspend fun getTimeline(@Path("type") type: String, @Path("subtype") subtype: Int, @Query("max_id") maxId: Long?, @Query("count") count: Int): TimelineResponse

    /**
     * r2p2_paging is always sent as true or false, while page is omitted when null.
     */
    @GET("/api/v3/timelines/recommend")
    suspend fun getRecommendTimeline(@Query("page") page: Int?, @Query("r2p2_paging") r2p2Paging: Boolean): TimelineResponse

    /**
     * A single-segment variant of getTimeline, with the same max_id and count handling.
     */
    @GET("/api/v3/timelines/{type}")
    suspend fun getTimelineByType(@Path("type") type: String, @Query("max_id") maxId: Long?, @Query("count") count: Int): TimelineResponse

    /**
     * Only the type segment is used here; getNewArrivalTimelineBySubtype adds an Int subtype as a
     * second segment.
     */
    @GET("/api/v3/timelines/new_arrival/{type}")
    suspend fun getNewArrivalTimeline(@Path("type") type: String): TimelineNewArrivalResponse

    @GET("/api/v3/timelines/new_arrival/{type}/{subtype}")
    suspend fun getNewArrivalTimelineBySubtype(@Path("type") type: String, @Path("subtype") subtype: Int): TimelineNewArrivalResponse

    /**
     * The comment id fills the path, and no result body is decoded.
     */
    @DELETE("/api/v3/comments/{comment_id}")
    suspend fun deleteComment(@Path(value = "comment_id") commentId: Long)

    /**
     * An item can be looked up by numeric id, by hash, or by both. Each is dropped when null, and
     * a null referer means no Referer header is sent.
     */
    @GET("/api/v3/items/show")
    suspend fun getItemDetail(@Query("item_id") itemId: Long?, @Query("hash") itemHash: String?, @Header("Referer") referer: String?): ItemDetailResponse

    /**
     * Every parameter is nullable, so only the filters that are set reach the query string. For
     * example, query = "bag", max = 5000 and every other value null sends just query=bag&max=5000.
     * A Float such as 0.5f is written as 0.5.
     */
    @GET("/api/v3/items/search")
    suspend fun searchItems(
            @Query("query") query: String?,
            @Query("excluded_query") excludedQuery: String?,
            @Query("brand_ids") brandIds: String?,
            @Query("category_ids") categoryIds: String?,
            @Query("size_group_id") sizeGroupId: Int?,
            @Query("size_ids") sizeIds: String?,
            @Query("color_ids") colorIds: String?,
            @Query("statuses") statuses: String?,
            @Query("min") min: Int?,
            @Query("max") max: Int?,
            @Query("anonymous_shipping") anonymousShipping: Boolean?,
            @Query("carriage") carriage: Int?,
            @Query("transaction") transaction: String?,
            @Query("official_item_type") officialItem: Int?,
            @Query("business_types") businessType: String?,
            @Query("min_redeem_rate") minRedeemRate: Float?,
            @Query("sort") sort: String?,
            @Query("order") order: String?,
            @Query("last_id") lastId: Long?,
            @Query("page") page: Int?,
            @Query("pr") pr: Boolean?,
            @Query("device_lmt") deviceLmt: Int?,
            @Query("app_bundle") packageName: String?,
            @Query("app_name") appName: String?
    ): SearchResponse

    @GET("/api/v3/delivery_methods")
    suspend fun getDeliveryMethods(): DeliveryMethods

    /**
     * brand_id is the only optional key; title, category_id and status are always sent.
     */
    @GET("/api/v4/prices/suggestions")
    suspend fun getPriceSuggestion(
            @Query("title") title: String,
            @Query("brand_id") brandId: Int?,
            @Query("category_id") categoryId: Int,
            @Query("status") status: Int): PriceSuggestionResultResponse

    /**
     * A null type and a null maxId are each omitted from the query string.
     */
    @GET("/api/v4/notifications")
    suspend fun getNotifications(@Query("type") type: String?, @Query("max_id") maxId: Long?): NotificationsResult

    /** A guest's notifications, newest first from maxId down (null: the newest page). */
    @GET("/api/v4/guest_users/{id}/notifications")
    suspend fun getGuestNotifications(@Path("id") guestUserId: Long, @Query("max_id") maxId: Int?): NotificationsResult

    @GET("/api/v4/mail_settings")
    suspend fun getMailSettings(): MailSettingsResponse

    /**
     * A null campaign leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("/api/v4/mail_settings/update")
    suspend fun updateMailSettings(@Field("campaign") campaign: Boolean?)

    /**
     * The whole PostDraftRequest is serialized as the request body, rather than sent as separate
     * fields.
     */
    @CustomJson
    @POST("/api/v4/drafts")
    suspend fun createDraft(@CustomJson @Body request: PostDraftRequest): DraftResultResponse

    /**
     * Sends one image per call: imageFile is the file part and current_num a named Int part. It
     * pairs with completeDraftImageUpload through the same draft_id path segment.
     */
    @POST("/api/v4/drafts/{draft_id}/imgs")
    @Multipart
    suspend fun uploadDraftImage(@Path("draft_id") draftId: Long, @Part imageFile: MultipartBody.Part, @Part("current_num") currentNum: Int): PostImageResult

    /**
     * img_count and publish are plain Int parts, so both are always present in the multipart body.
     */
    @POST("/api/v4/drafts/{draft_id}/complete")
    @Multipart
    suspend fun completeDraftImageUpload(@Path("draft_id") draftId: Long, @Part("img_count") imgCount: Int, @Part("publish") publish: Int): ImageUploadCompleteResult

    /**
     * The item counterpart of uploadDraftImage, keyed by item_id, with the same part layout.
     */
    @POST("/api/v4/items/{item_id}/imgs")
    @Multipart
    suspend fun uploadItemImage(@Path("item_id") itemId: Long, @Part imageFile: MultipartBody.Part, @Part("current_num") currentNum: Int): PostImageResult

    /**
     * The whole PostItemRequest is serialized as the request body.
     */
    @CustomJson
    @POST("/api/items/request")
    suspend fun postItem(@CustomJson @Body request: PostItemRequest): PostItemResult

    /**
     * Mirrors completeDraftImageUpload, but sends a create part in place of publish.
     */
    @POST("/api/v4/items/{item_id}/complete")
    @Multipart
    suspend fun completeItemImageUpload(@Path("item_id") itemId: Long, @Part("img_count") imgCount: Int, @Part("create") create: Int): ImageUploadCompleteResult

    @GET("/api/v4/timelines/home")
    suspend fun getHomeTimeline(): TimelineHomeResponse

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, whereas
     * paths starting with a slash resolve from the host root. hits is always sent, and last_id
     * only when non-null.
     */
    @GET("api/v4/timelines/search_queries")
    suspend fun getSearchQueryTimeline(@Query("hits") hits: Int, @Query("last_id") lastId: Long?): TimelineSavedSearchConditionResponse

    /**
     * Although itemId is nullable, Retrofit rejects a null path value with
     * IllegalArgumentException before any request is sent. page is omitted when null.
     */
    @GET("/api/v4/items/{item_id}/recommends")
    suspend fun getItemRecommends(@Path("item_id") itemId: Long?, @Query("page") page: Int?): R2P2RecommendsResponse

    @GET("/api/v4/warning/purchase/item_categories/{category_id}")
    suspend fun getPurchaseWarning(@Path("category_id") categoryId: Int): WarningResponse

    /**
     * Both query and exhibit_method are always sent, even when empty.
     */
    @GET("/api/v4/catalogs/search")
    suspend fun searchCatalogs(@Query("query") query: String, @Query("exhibit_method") exhibitMethod: String): CatalogsSearchesResponse

    @GET("/api/v4/catalogs/autocompletes")
    suspend fun getAutocompleteCatalogs(@Query("query") query: String): CatalogsCompletesResponse

    /**
     * The code fills the path segment and is URL-encoded, while exhibit_method goes in the query
     * string.
     */
    @GET("/api/v4/catalog/{code}")
    suspend fun getCatalog(@Path("code") code: String, @Query("exhibit_method") exhibitMethod: String): CatalogItemResponse

    @GET("/api/v4/items/search/completes")
    suspend fun getSearchCompletes(@Query("query") query: String): SearchCompletesResponse

    /**
     * Returns the raw ResponseBody, which the caller must read fully or close to release the
     * connection.
     */
    @FormUrlEncoded
    @POST("/api/devices/register")
    suspend fun registerDevice(@Field("installation_id") installationId: String, @Field("os_type") osType: String): ResponseBody

    @GET("/api/permission_group_functions")
    suspend fun getPermissions(): PermissionsResponse

    /**
     * The token is sent as the form field registration_id, and no result body is decoded.
     */
    @FormUrlEncoded
    @POST("/api/gcm_tokens/register")
    suspend fun registerGcmToken(@Field("registration_id") registrationId: String)

    /**
     * A null version leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("/api/user/update_android_version")
    suspend fun updateAndroidVersion(@Field("version") version: String?)

    /**
     * A null lastSeenId omits last_seen_id from the query string.
     */
    @GET("/api/v4/campaigns/popup")
    suspend fun getVelneRio(@Query("last_seen_id") lastSeenId: Int?): VelneRioResult

    /**
     * The channel id fills the path, and max_id is dropped when null.
     */
    @GET("/api/v4/channels/{channel_id}")
    suspend fun getChannel(@Path("channel_id") channelId: Int, @Query("max_id") maxId: Int?): ChannelResult

    @GET("/api/v4/rankings/{ranking_id}")
    suspend fun getRanking(@Path("ranking_id") rankingId: Int): RankingResult

    @GET("/api/v4/outlets/{tab_type}")
    suspend fun getOutletPage(@Path("tab_type") pageType: Int): OutletPageResponse

    @GET("/api/v4/pickup_brands")
    suspend fun getPickupBrands(@Query("tab_type") pageType: Int): PickupBrandsResponse

    /**
     * Returns the same ItemDetailResponse type as getItemDetail, but keyed by a stock keeping unit
     * id in the path.
     */
    @GET("/api/v4/items/stock_keeping_units/{stock_keeping_unit_id}")
    suspend fun getItemBySKU(@Path("stock_keeping_unit_id") stockKeepingUnitId: Long): ItemDetailResponse

    @GET("/api/v4/stock_display_units/{display_unit_id}")
    suspend fun getDisplayUnit(@Path("display_unit_id") displayUnitId: Long): StockDisplayUnitsResponse

    /**
     * The Response<Unit> wrapper leaves the status to the caller, and the body is discarded.
     */
    @DELETE("/api/v4/guest_users/{id}")
    suspend fun deleteGuestUser(@Path("id") guestUserId: Long): Response<Unit>

    /**
     * The device token is sent as a form field, and the caller checks the status through Response.
     */
    @POST("/api/v4/sign_out")
    @FormUrlEncoded
    suspend fun signOut(@Field("device_token") deviceToken: String): Response<Unit>

    /**
     * The title is always sent, and getBrandSuggestions below takes the same single key.
     */
    @GET("/api/v4/categories/suggestions")
    suspend fun getCategorySuggestions(@Query("title") title: String): CategorySuggestionsResponse
    @GET("/api/v4/brands/suggestions")
    suspend fun getBrandSuggestions(@Query("title") title: String): BrandSuggestionsResponse

    @GET("/api/v4/coupons/count")
    suspend fun getCouponsCount(): CouponsCount

    /**
     * A null itemId omits item_id from the query string.
     */
    @GET("/api/v4/coupons/items/suggestions")
    suspend fun getCouponsItemsSuggestions(@Query("item_id") itemId: Long?): CouponsItemsSuggestionsResponse

    @GET("/api/v4/features")
    suspend fun getSearchFeatures(): SearchFeatures

    @GET("/api/v4/point_back_campaigns")
    suspend fun getTelsaNoCampaigns(@Query("item_id") itemId: Long?): TelsaNoCampaignsResponse

    /**
     * Wrapped in Response, so a non-2xx status reaches the caller instead of throwing.
     */
    @GET("/api/v4/rakuten_cash_back_configs/self")
    suspend fun getTorreLioBack(): Response<TorreLioBackConfigsResponse>

    /**
     * Both year and month are non-null Ints and are always sent.
     */
    @GET("/api/v2/points/history")
    suspend fun getPointHistory(@Query("year") year: Int, @Query("month") month: Int): PointHistoryResultResponse

    /**
     * A POST with no parameters and no request body.
     */
    @POST("/api/bank")
    suspend fun getBankAccount(): BankAccountResponse
    @GET("/api/v4/user/restricted")
    suspend fun getRestrictedStatus(): UserRestrictionStatus

    /**
     * amount is always sent, and item_id only when non-null.
     */
    @GET("/api/v4/selling_fee")
    suspend fun getSellingFee(@Query("amount") amount: Int, @Query("item_id") itemId: Long?): SellingFeeResponse

    /**
     * Paging uses a string cursor_mark instead of a numeric id. cursor_mark, transaction and
     * keyword are each dropped when null.
     */
    @GET("/api/users/{user_id}/items")
    suspend fun getUserItems(@Path("user_id") userId: Int, @Query("cursor_mark") cursorMark: String?, @Query("transaction") transaction: String?, @Query("keyword") keyword: String?): UserItemsResponse

    /**
     * last_id and count_type are non-null and always sent, while review_types is dropped when
     * null.
     */
    @GET("/api/users/{user_id}/reviews")
    suspend fun getUserRatedItems(@Path("user_id") userId: Int, @Query("last_id") lastId: Int, @Query("count_type") countType: String, @Query("review_types") reviewTypes: Int?): Reviews

    /**
     * max_id is dropped when null, and count is always sent; getRecentlyViewedItems below pages
     * the same way.
     */
    @GET("/api/users/me/follows/items")
    suspend fun getFollowingUsersItems(@Query("max_id") maxId: Long?, @Query("count") count: Int): FollowingUsersResponse

    @GET("/api/users/me/recently_viewed")
    suspend fun getRecentlyViewedItems(@Query("max_id") maxId: Long?, @Query("count") count: Int): RecentlyViewedItemsResponse

    /**
     * The category id fills the path, and brand_id is dropped when null.
     */
    @CustomJson
    @GET("/api/item_categories/{category_id}/features")
    suspend fun getCategoryFeatures(@Path("category_id") categoryId: Int, @Query("brand_id") brandId: Int?): CategoryFeaturesResponse

    @GET("/api/v4/sms_verification/status")
    suspend fun getSmsVerificationState(): SmsVerificationStatusResponse

    /**
     * Returns Response<Unit>, so a rejected code shows up as a status for the caller to read
     * rather than as an exception.
     */
    @FormUrlEncoded
    @POST("/api/v4/sms_verification/check")
    suspend fun checkSmsVerificationCode(@Field("request_id") requestId: String, @Field("code") code: String): Response<Unit>
    /**
     * phone_number and method are always sent as form fields.
     */
    @FormUrlEncoded
    @POST("/api/v4/sms_verification")
    suspend fun verifySms(@Field("phone_number") phoneNumber: String, @Field("method") method: String): RequestSmsVerificationResultResponse

    /**
     * A POST with no request body.
     */
    @POST("/api/user/confirmed")
    suspend fun confirmUser(): ConfirmationResult

    /**
     * The item id is sent in the form body, since this is a POST rather than a DELETE.
     */
    @FormUrlEncoded
    @POST("/api/items/delete")
    suspend fun deleteItem(@Field("item_id") itemId: Long): DeleteItemResponse

    /**
     * Uses a POST form for a lookup, and a null itemId leaves the form body empty.
     */
    @POST("/api/items/pc/url")
    @FormUrlEncoded
    suspend fun getItemUrl(@Field("item_id") itemId: Long?): ItemUrlResponse

    /**
     * All six fields are always sent, and accountType goes under the key deposit_type.
     */
    @POST("/api/bank/update")
    @FormUrlEncoded
    suspend fun updateBank(@Field("bank_id") bankId: String,
                           @Field("deposit_type") accountType: Int,
                           @Field("branch_code") branchCode: String,
                           @Field("account_number") accountNumber: String,
                           @Field("last_name") lastName: String,
                           @Field("first_name") firstName: String
    ): PostBankAccountResponse

    /**
     * All three fields are always sent, and no result body is decoded.
     */
    @POST("/api/items/report")
    @FormUrlEncoded
    suspend fun reportItem(@Field("item_id") itemId: Long,
                           @Field("report_type_id") reportTypeId: Int,
                           @Field("comment") comment: String
    )

    @GET("/api/v4/banners/{banner_id}")
    suspend fun getBanner(@Path("banner_id") bannerId: Int): BannerResponse

    /**
     * All four query keys are non-null Ints and always present.
     */
    @GET("/api/appraisal/availability")
    suspend fun getAppraisalAvailability(@Query("brand_id") brandId: Int, @Query("category_id") categoryId: Int, @Query("price") price: Int, @Query("delivery_method") deliveryMethod: Int): AuthenticityStatusResponse

    /**
     * The same path as getCurrentUser, plus a required user_id query.
     */
    @GET("/api/v2/users")
    suspend fun getUser(@Query("user_id") userId: Int): UserResponse

    // Fetches an arbitrary absolute URL and returns the raw body
    @GET
    suspend fun getUrl(@Url url: String): ResponseBody

    @GET("/api/v2/notification_settings")
    suspend fun getNotificationSettings(): NotificationSettingResultResponse

    /**
     * Each flag is omitted when null, so a caller can send only the settings it changes. For
     * example, isLike = false with everything else null yields a form body of just like=false.
     */
    @FormUrlEncoded
    @POST("/api/v2/notification_settings/update")
    suspend fun updateNotificationSettings(
            @Field("admit") isAdmit: Boolean?,
            @Field("comment") isComment: Boolean?,
            @Field("follow") isFollow: Boolean?,
            @Field("like") isLike: Boolean?,
            @Field("order") isOrder: Boolean?,
            @Field("payment") isPayment: Boolean?,
            @Field("receive") isReceive: Boolean?,
            @Field("review") isReview: Boolean?,
            @Field("shipping") isShipping: Boolean?,
            @Field("nekoposu_post") isNekoposuPost: Boolean?,
            @Field("order_comment") isOrderComment: Boolean?,
            @Field("discount") isDiscount: Boolean?,
            @Field("broadcast") broadcast: Boolean?,
            @Field("search_query") searchQuery: Boolean?,
            @Field("authenticity") authenticity: Boolean?
    ): NotificationSettingUpdateResultResponse

    /**
     * Posts to the same endpoint as updateNotificationSettings, but sends only search_query, which
     * is non-null here.
     */
    @FormUrlEncoded
    @POST("/api/v2/notification_settings/update")
    suspend fun updateSearchQueryNotificationSetting(@Field("search_query") searchQuery: Boolean): NotificationSettingUpdateResultResponse

    /**
     * A PUT with the user id in the path and no body; unblockUser uses DELETE on the same path.
     */
    @PUT("/api/v4/users/{user_id}/block")
    suspend fun blockUser(@Path(value = "user_id") userId: Int)
    @DELETE("/api/v4/users/{user_id}/block")
    suspend fun unblockUser(@Path(value = "user_id") userId: Int)

    @GET("/api/v4/balance/banners")
    suspend fun getBalanceBanners(): BalanceBanners

    /**
     * All seven fields are always sent, and deliveryMethodId goes under the key delivery_method.
     */
    @POST("/api/v4/warning/sell")
    @FormUrlEncoded
    suspend fun postSellWarning(@Field("parent_category_id") parentCategoryId: Int,
                                @Field("category_id") categoryId: Int,
                                @Field("name") name: String,
                                @Field("detail") detail: String,
                                @Field("price") price: Int,
                                @Field("status") status: Int,
                                @Field("delivery_method") deliveryMethodId: Int): WarningsResponse

    /**
     * The response body is decoded directly as a list, with no wrapper object.
     */
    @GET("/api/v4/report_types")
    suspend fun getReportTypes(): List<ReportItemTypeResponse>

    /**
     * hash_id is always sent, while belonging_type and from_ichiba are dropped when null.
     */
    @GET("/api/v4/belongings/form/fillin")
    suspend fun getBelongingListItem(@Query("hash_id") hashId: String, @Query("belonging_type") belongingType: Int?, @Query("from_ichiba") fromIchiba: Int?): BelongingListItemResponse
}
