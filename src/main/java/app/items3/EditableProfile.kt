/*
 * Holds a user's editable profile and shop details as an immutable, serializable value; every
 * field has a default, so EditableProfile() gives an empty profile. Nested types group follow and
 * review counts and model an image as a local file or a URL. Validation errors resolve to
 * localized messages, and ShopAliasValidator maps a profile's shopAliasName to at most one of
 * them.
 */
package app.items3

import jp.co.ixralia.fril.R
import android.content.Context
import java.io.Serializable
import jp.co.ixralia.fril.model.item.Brands

/**
 * Java serialization of this object reaches every field, so nested values are only written if
 * their own types are serializable too.
 */
data class EditableProfile(
    val userId: Int = 0,
    val nickname: String = "",
    val bio: String = "",
    val profileImageSource: ImageSource2? = null,
    val isFollowing: Boolean = false,
    val isBlocking: Boolean = false,
    val follow: Follow = Follow(),
    val isIdVerified: Boolean = false,
    val verifiedBadgeStatus: Verification =
        Verification.NOT_DISPLAYED,
    val businessUserType: Int? = null,
    val reviews: Reviews = Reviews(),
    val favoriteBrands: List<Brands.Brand> = emptyList(),
    val shopName: String = "",
    val isDisplayOfficialIcon: Boolean = false,
    val shopImageSource: ImageSource2? = null,
    val shopAliasName: String = "",
    val shopUrl: String = "",
    val itemsCount: Int = 0
) : Serializable {
    data class Follow(
        val followNum: Int = 0,
        val followerNum: Int = 0
    ) : Serializable

    data class Reviews(
        val goodReviewNum: Int = 0,
        val normalReviewNum: Int = 0,
        val badReviewNum: Int = 0
    ) : Serializable

    /**
     * Sealed, so a when over it needs only the File and Url cases; location gives a path or URL
     * string either way, while source exposes the wrapped object as Any.
     */
    sealed class ImageSource2 : Serializable {
        abstract val source: Any
        abstract val location: String

        data class File(val file: java.io.File) : ImageSource2() {
            override val source get() = this.file
            override val location get() = this.file.path
        }

        data class Url(val url: String) : ImageSource2() {
            override val source get() = this.url
            override val location get() = this.url.toString()
        }
    }

    enum class ProfileValidationError(private val resId: Int, private vararg val formatArgs: Any) {
        NICKNAME_EMPTY(R.string.profile_nickname_empty),
        NICKNAME_INVALID_LENGTH(R.string.profile_nickname_invalid_length, 20),
        BIO_INVALID_LENGTH(R.string.profile_bio_invalid_length, 1000),
        SHOP_NAME_EMPTY(R.string.profile_shop_name_empty),
        SHOP_NAME_INVALID_LENGTH(R.string.profile_shop_name_invalid_length, 40),
        SHOP_ALIAS_NAME_EMPTY(R.string.profile_shop_alias_name_empty),
        SHOP_ALIAS_NAME_SHORT_LENGTH(R.string.profile_shop_alias_name_short_length, 4),
        SHOP_ALIAS_NAME_LONG_LENGTH(R.string.profile_shop_alias_name_long_length, 15);

        /**
         * Spreads the stored numbers as format arguments, so NICKNAME_INVALID_LENGTH fills its
         * string with 20; entries without a number pass none.
         */
        fun getMessage(context: Context) = context.getString(this.resId, *this.formatArgs)
    }

    class ShopAliasValidator(
        val profile: EditableProfile,
        val isAliasRequired: Boolean
    ) {

        // An empty alias is only an error when it is required; otherwise it passes.
        fun validate() = when {
            this.profile.shopAliasName.isEmpty() -> {
                if (this.isAliasRequired) ProfileValidationError.SHOP_ALIAS_NAME_EMPTY else null
            }
            // Reached only for non-empty aliases: 3 characters gives SHORT_LENGTH, 16 gives
            // LONG_LENGTH, and 4 to 15 inclusive passes with null.
            this.profile.shopAliasName.length < 4 -> {
                ProfileValidationError.SHOP_ALIAS_NAME_SHORT_LENGTH
            }
            this.profile.shopAliasName.length > 15 -> {
                ProfileValidationError.SHOP_ALIAS_NAME_LONG_LENGTH
            }
            else -> {
                null
            }
        }
    }
}
