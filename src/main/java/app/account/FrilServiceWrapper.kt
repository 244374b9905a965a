/*
 * Wraps the shop and profile endpoints of ApiService for editing a user's shop page. Each write
 * call runs inside runCatching and then passes its Result to throwApiError, so a write only ever
 * returns a successful Result and any failure is thrown instead. The read path, fetchShopProfile,
 * keeps failures inside the Result and flattens the possibly missing user and shop parts of the
 * response into one EditableProfile with defaults. Cancellation is rethrown on every path so the
 * calling coroutine stops.
 */
package app.account

import app.items3.EditableProfile
import app.items3.ProfileException
import app.items3.ReviewException2
import app.items3.Verification
import app.network.ApiService
import jp.co.ixralia.fril.model.item.Brands
import jp.co.ixralia.fril.network.service.FrilApiErrorParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import java.io.File
import java.util.concurrent.CancellationException

class FrilServiceWrapper(private val frilService: ApiService) {
    /**
     * Sends an empty profile_image field with no file and 1 as the second argument, whereas
     * uploadJpegPhoto sends a real JPEG part with null.
     */
    suspend fun sendFlagOne(): Result<Unit> {
        return runCatching {
            frilService.uploadProfileImage(MultipartBody.Part.createFormData("profile_image", ""), 1)
        }.also { it.throwApiError() }
    }

    /**
     * Same pattern as sendFlagOne, but for the shop_image field on the shop image endpoint.
     */
    suspend fun sendFlagTwo(): Result<Unit> {
        return runCatching {
            frilService.uploadShopImage(MultipartBody.Part.createFormData("shop_image", ""), 1)
        }.also { it.throwApiError() }
    }

    /**
     * Each missing user or shop field falls back to a default: a response with no user gives
     * userId 0, an empty nickname and bio, no image source and Follow(0, 0).
     */
    suspend fun fetchShopProfile(id: Int): Result<EditableProfile> {
        return runCatching { frilService.getShop(id) }
            .fold(
                onSuccess = {
                    Result.success(
                        EditableProfile(
                            userId = it.user?.id ?: 0,
                            nickname = it.user?.screenName ?: "",
                            bio = it.user?.bio ?: "",
                            profileImageSource = it.user?.profileImageUrl?.let { EditableProfile.ImageSource2.Url(it) },
                            isFollowing = it.user?.isFollowing ?: false,
                            isBlocking = it.user?.isBlocking ?: false,
                            follow = it.user?.run {
                                // friendsCount feeds followNum and followersCount feeds
                                // followerNum.
                                EditableProfile.Follow(
                                    followNum = friendsCount,
                                    followerNum = followersCount
                                )
                            } ?: EditableProfile.Follow(followNum = 0, followerNum = 0),
                            isIdVerified = it.user?.isVerifiedBadge ?: false,
                            verifiedBadgeStatus = Verification.fromId(it.user?.verifiedBadgeStatus),
                            businessUserType = it.user?.businessUserType,
                            reviews = it.user?.reviewCount?.run {
                                // Review counts are passed by position as good, normal, bad; a
                                // missing reviewCount gives the Reviews defaults.
                                EditableProfile.Reviews(good, normal, bad)
                            } ?: EditableProfile.Reviews(),
                            favoriteBrands = it.user?.favoriteBrands
                                ?.map { Brands.Brand(it.id, it.name, it.kanaName, it.rawConfirmFlag) }
                                ?: emptyList(),
                            shopName = it.shop?.name ?: "",
                            isDisplayOfficialIcon = it.shop?.isDisplayOfficialIcon ?: false,
                            shopImageSource = it.shop?.coverImageUrl?.let { EditableProfile.ImageSource2.Url(it) },
                            shopAliasName = it.shop?.aliasName ?: "",
                            shopUrl = it.shop?.url ?: "",
                            itemsCount = it.shop?.itemsCount ?: 0,
                        )
                    )
                },
                onFailure = { throwable ->
                    if (throwable is CancellationException) throw throwable
                    var error = throwable
                    if (throwable is HttpException) {
                        val message = FrilApiErrorParser.extractErrorMessage(throwable)
                        // Only 403 and 404 responses with a message become a ReviewException2
                        if ((throwable.code() == 403 || throwable.code() == 404) && !message.isNullOrEmpty()) {
                            // A 404 with message x becomes ReviewException2(x); a 500, or a 403
                            // without a message, keeps the original HttpException.
                            error = ReviewException2(message)
                        }
                    }
                    Result.failure(error)
                }
            )
    }

    suspend fun uploadJpegPhoto(file: File): Result<Unit> {
        // Null as the second argument goes with an actual file part, unlike the 1 that sendFlagOne
        // sends with an empty field.
        val deleteFlag: Int? = null
        return runCatching {
            frilService.uploadProfileImage(
                MultipartBody.Part.createFormData("profile_image", file.name, file.asRequestBody("image/jpeg".toMediaType())),
                deleteFlag
            )
        }.also { it.throwApiError() }
    }

    /**
     * The nickname goes as the screen name. Any failure is thrown by throwApiError.
     */
    suspend fun submitForm(nickname: String, bio: String, shopName: String, shopAliasName: String): Result<Unit> {
        return runCatching {
            frilService.updateShop(
                shopName = shopName,
                shopAliasName = shopAliasName,
                screenName = nickname,
                bio = bio,
            )
        }.also { it.throwApiError() }
    }

    /**
     * Shop-image counterpart of uploadJpegPhoto, sending the file as image/jpeg under shop_image
     * with null as the second argument.
     */
    suspend fun uploadJpegPicture(file: File): Result<Unit> {
        return runCatching {
            frilService.uploadShopImage(
                MultipartBody.Part.createFormData("shop_image", file.name, file.asRequestBody("image/jpeg".toMediaType())),
                null,
            )
        }.also { it.throwApiError() }
    }

    /**
     * Returns quietly only on success; every failure leaves by a throw. An HttpException whose
     * parsed message is non-empty becomes ProfileException(message), while any other error,
     * including an HttpException without a message, is rethrown unchanged.
     */
    private fun Result<*>.throwApiError() {
        val throwable = exceptionOrNull() ?: return

        // Checked first so that coroutine cancellation is never wrapped as a ProfileException.
        if (throwable is CancellationException) {
            throw throwable
        }
        if (throwable is HttpException) {
            val message = FrilApiErrorParser.extractErrorMessage(throwable)
            if (!message.isNullOrEmpty()) throw ProfileException(message)
        }
        throw throwable
    }
}
