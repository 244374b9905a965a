/*
 * Declares suspend Retrofit calls. A call that returns a body throws on a non-2xx status, and
 * deleteGuestUser instead hands back the Response so the caller reads the status itself. Nullable
 * @Query and @Header arguments are left out of the request when null. The three sign-up calls each
 * carry the same signature, request-time and device-info headers next to a JSON body, and
 * verifyOneTimePassword sends form fields.
 */
package app.network

import network.request.PostRegistrationRequest
import network.request.PostRegistrationsPhoneNumberVerificationRequest
import network.request.PostRegistrationsVerifyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import jp.co.ixralia.fril.network.response.v3.ItemDetailResponse
import jp.co.ixralia.fril.network.response.v3.PostRegistrationResponse
import jp.co.ixralia.fril.network.response.v3.SearchResponse
import jp.co.ixralia.fril.network.response.v4.PostRegistrationsPhoneNumberVerificationResponse
import jp.co.ixralia.fril.network.response.v4.TelsaNoCampaignsResponse
import jp.co.ixralia.fril.network.response.v4.VerifyOneTimePasswordResponse

/**
 * Endpoints called without a signed-in user: guests browsing and searching, guest push tokens and
 * sign-up. Calls made for a signed-in user go through [ApiService].
 */
interface FrilApi {

    /**
     * The token goes as a form field in the request body. No result is read, and a failed status
     * surfaces as an exception.
     */
    @FormUrlEncoded
    @POST("/api/v4/guest_users/gcm_tokens/register")
    suspend fun registerGuestGcmToken(@Field("registration_id") registrationId: String)

    /**
     * Because the return is wrapped in Response, a 4xx or 5xx does not throw. The device token
     * travels in the query string, not the body.
     */
    @DELETE("/api/v4/guest_users/{id}")
    suspend fun deleteGuestUser(@Path("id") guestUserId: Long, @Query("device_token") deviceToken: String): Response<Unit>

    /**
     * A null Referer is not sent. item_id and hash are each optional query parameters.
     */
    @GET("/api/v3/items/show")
    suspend fun getItemDetail(@Query("item_id") itemId: Long?, @Query("hash") itemHash: String?, @Header("Referer") referer: String?): ItemDetailResponse

    /**
     * Every filter is nullable, and Retrofit drops null query parameters, so null means the filter
     * is not sent. For example, q = "bag" and page = 2 with all else null gives only
     * query=bag&page=2. Booleans go out as true or false, and a Float goes out through its
     * toString.
     */
    @GET("/api/v3/items/search")
    suspend fun searchItems(
            @Query("query") q: String?,
            @Query("excluded_query") minus: String?,
            @Query("brand_ids") brandIds: String?,
            @Query("category_ids") categoryIds: String?,
            @Query("size_group_id") sizeGroupId: Int?,
            @Query("size_ids") sizeIds: String?,
            @Query("color_ids") colorIds: String?,
            @Query("statuses") conditionIds: String?,
            @Query("min") min: Int?,
            @Query("max") max: Int?,
            @Query("anonymous_shipping") anonymousShipping: Boolean?,
            @Query("carriage") carriage: Int?,
            @Query("official_item_type") officialItem: Int?,
            @Query("min_redeem_rate") minRedeemRate: Float?,
            @Query("transaction") hintShipping: String?,
            @Query("official_item_id") officialItemId: Long?,
            @Query("sort") sort: String?,
            @Query("order") sortOrder: String?,
            @Query("last_id") lastId: Long?,
            @Query("page") page: Int?,
            @Query("pr") enhancedFilter: Boolean?,
            @Query("device_lmt") gaCustomers: Int?,
            @Query("app_name") adTracking: String?,
            @Query("app_bundle") adTrackingSource: String?
    ): SearchResponse

    /**
     * A null itemId sends the request with no item_id at all.
     */
    @GET("/api/v4/point_back_campaigns")
    suspend fun getTelsaNoCampaigns(@Query("item_id") itemId: Long?): TelsaNoCampaignsResponse

    /**
     * The three headers have to accompany the body on each sign-up step. The response body is
     * parsed into PostRegistrationResponse.
     */
    @POST("/api/v4/registrations")
    suspend fun createRegistration(
            @Header("X-Signature") signature: String,
            @Header("X-Request-Time") requestTime: String,
            @Header("X-Device-Info") deviceInfo: String,
            @Body body: PostRegistrationRequest
    ): PostRegistrationResponse

    /**
     * No value comes back. Finishing without an exception is the success signal, and a non-2xx
     * status throws.
     */
    @POST("/api/v4/registrations/verify")
    suspend fun verifyRegistration(
            @Header("X-Signature") signature: String,
            @Header("X-Request-Time") requestTime: String,
            @Header("X-Device-Info") deviceInfo: String,
            @Body body: PostRegistrationsVerifyRequest
    )

    /**
     * Same three headers as createRegistration. Only the body type and the parsed response differ.
     */
    @POST("/api/v4/registrations/phone_number_verification")
    suspend fun requestPhoneNumberVerification(
            @Header("X-Signature") signature: String,
            @Header("X-Request-Time") requestTime: String,
            @Header("X-Device-Info") deviceInfo: String,
            @Body body: PostRegistrationsPhoneNumberVerificationRequest
    ): PostRegistrationsPhoneNumberVerificationResponse

    /**
     * Form-encoded: request_id and otp are sent as body fields, not as JSON.
     */
    @FormUrlEncoded
    @POST("/api/v4/one_time_passwords/verify")
    suspend fun verifyOneTimePassword(@Field("request_id") otpRequestId: String, @Field("otp") otp: String): VerifyOneTimePasswordResponse
}
