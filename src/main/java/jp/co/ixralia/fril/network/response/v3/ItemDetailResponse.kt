/*
 * Describes the JSON body of the item detail API as plain Kotlin classes. Gson fills them by
 * matching each SerializedName key, and that annotation is imported here under the alias b_2.
 * ItemDetailResponse is the root, and its nested types mirror the nested JSON objects: Item wraps
 * Order, Info and the image and comment lists, while recommendations, stock, safety badges and an
 * extra link hang off the root. No class holds logic, so every value is exactly what the server
 * sent. Kotlin default arguments such as emptyList() run only when a constructor is called, so a
 * missing key can still leave a field null if Gson builds an object without calling the
 * constructor.
 */
package jp.co.ixralia.fril.network.response.v3

import java.util.Date
import com.google.gson.annotations.SerializedName as b_2

/**
 * 商品詳細レスポンス
 */
class ItemDetailResponse(
    /** リクエストステータス */
    @b_2("result") val result: Boolean,
    /** レビュー */
    @b_2("reviews") val reviewList: List<Review>? = emptyList(),
    /** 商品詳細内容 */
    @b_2("item") val item: Item?,
    /** 関連商品 */
    @b_2("recommend") val recommend: List<RecommendedItemContainer>? = emptyList(),
    /** 追加リンク */
    @b_2("additional_link") val additionalLink: AdditionalLink?,
    @b_2("inquiry_form") val inquiryForm: Boolean,
    @b_2("official_icon") val officialIcon: Boolean,
    /** 在庫情報 */
    @b_2("stock") val stock: Stock?,
    /** 安心安全バッジ */
    @b_2("safety_badges") val safetyBadges: SafetyBadge?,
    /** PaidyウィジェットのURL */
    @b_2("midalio_widget_url") val midalioWidgetUrl: String?
) {
    /**
     * One review entry: review is a numeric score and rType a free string kind, both read as sent
     * with no range check on the score.
     */
    class Review(
        /** レビュー点数 */
        @b_2("review") val review: Int = 0,
        /** レビュー種別 */
        @b_2("r_type") val rType: String?
    )

    /**
     * 商品詳細内容
     */
    class Item(
        /** 商品の オーダー情報 */
        @b_2("order") val order: Order?,
        /** 商品の 情報 */
        @b_2("info") val info: Info?,
        /** 画像枚数 */
        @b_2("imgs_count") val imageCount: Int = 0,
        /** 商品画像 */
        @b_2("imgs") val imageList: List<Image>? = emptyList(),
        /** 商品いいねの総数 */
        @b_2("likes_count") val likeCount: Int = 0,
        /** 商品コメントの総数 */
        @b_2("comments_count") val commentCount: Int = 0,
        /** 商品コメント */
        @b_2("comments") val commentList: List<Comment>? = emptyList()
    )

    /**
     * Holds only user_id from the order object; Info reads its own separate user_id key, and
     * nothing here ties the two values together.
     */
    class Order(
        /** ユーザーID */
        @b_2("user_id") val userId: Int = 0
    )

    /**
     * Flat record that mixes item facts (name, price, category, brand, size, delivery) with seller
     * fields, a my_screen_name field and personal contact and address fields. Timestamps stay raw
     * strings here, unlike Comment.createdAt, which Gson turns into a Date. Boolean and Int fields
     * without a default have no Kotlin fallback. Delivery, status and area codes are plain Ints
     * whose meanings this class does not define. businessUserType is the only nullable Int, so its
     * absence can be told apart from zero.
     */
    class Info(
        /** PC向けURL */
        @b_2("pc_url") val pcUrl: String?,
        /** 商品Hash */
        @b_2("item_hash") val itemHash: String?,
        /** 商品取引ステータス */
        @b_2("t_status") val transactionStatus: Int = 0,
        /** 品切れフラグ */
        @b_2("sold_out") val isSoldOut: Boolean = false,
        /** 商品ID */
        @b_2("item_id") val itemId: Long = 0L,
        /** いいねID */
        @b_2("like_id") val likeId: Long = 0L,
        /** 投稿 日付 */
        @b_2("created_at") val createdAt: String?,
        /** 更新 日付 */
        @b_2("updated_at") val updatedAt: String?,
        /** 商品名 */
        @b_2("item_name") val itemName: String?,
        /** 広告商品名 */
        @b_2("ad_item_name") val adItemName: String?,
        /** 詳細 */
        @b_2("detail") val detail: String?,
        /** 販売価格 */
        @b_2("s_price") val price: Int = 0,
        /** カテゴリID */
        @b_2("category_id") val categoryId: Int = 0,
        /** 親カテゴリID */
        @b_2("category_p_id") val parentCategoryId: Int = 0,
        /** カテゴリ名 */
        @b_2("category_name") val categoryName: String?,
        /** ブランドID */
        @b_2("brand_id") val brandId: Int = 0,
        /** ブランド名 */
        @b_2("brand_name") val brandName: String?,
        /** 非公式ブランドID */
        @b_2("i_brand_id") val informalBrandId: Int = 0,
        /** 非公式ブランド名 */
        @b_2("i_brand_name") val informalBrandName: String?,
        /** サイズId */
        @b_2("size_id") val sizeId: Int = 0,
        /** サイズ名 */
        @b_2("size_name") val sizeName: String?,
        /** ステータス */
        @b_2("status") val status: Int = 0,
        /** 送料 */
        @b_2("carriage") val carriage: Int = 0,
        /** 配送方法名 */
        @b_2("d_method_name") val deliveryMethodName: String?,
        /** 配送方法 */
        @b_2("d_method") val deliveryMethod: Int = 0,
        /** 補償フラグ */
        @b_2("d_method_compensated") val isCompensatedDeliveryMethod: Boolean,
        /** 匿名配送フラグ */
        @b_2("d_method_anonymous") val isAnonymousDeliveryMethod: Boolean,
        /** 配送エリア */
        @b_2("d_area") val deliveryArea: Int = 0,
        /** 配送日付 */
        @b_2("d_date") val deliveryDate: Int = 0,
        /** リクエスト必須フラグ */
        @b_2("request_required") val isRequestRequired: Boolean,
        /** 通報済みフラグ */
        @b_2("reported") val isReported: Boolean,
        /** ユーザーの画面名 */
        @b_2("screen_name") val userName: String?,
        /** 本人確認フラグ */
        @b_2("verified_badge") val idVerified: Boolean = false,
        /** ユーザーID */
        @b_2("user_id") val userId: Int = 0,
        /** 事業者ユーザー種別 */
        @b_2("business_user_type") val businessUserType: Int? = null,
        /** ユーザー画像 */
        @b_2("profile_img_url") val userImageUrl: String?,
        /** ユーザーの自己紹介 */
        @b_2("bio") val bio: String?,
        /** 自分の画面名 */
        @b_2("my_screen_name") val myScreenName: String?,
        /** メールアドレス */
        @b_2("email") val email: String?,
        /** 姓 */
        @b_2("last_name") val lastName: String?,
        /** 名 */
        @b_2("first_name") val firstName: String?,
        /** セイ */
        @b_2("kana_last_name") val kanaLastName: String?,
        /** メイ */
        @b_2("kana_first_name") val kanaFirstName: String?,
        /** 電話番号 */
        @b_2("tell") val tel: String?,
        /** 郵便番号 */
        @b_2("zipcode") val zipCode: String?,
        /** プロビンスID */
        @b_2("province_id") val provinceId: Int = 0,
        /** 市町村 */
        @b_2("cities") val cities: String?,
        /** 住所1 */
        @b_2("address1") val address1: String?,
        /** 住所2 */
        @b_2("address2") val address2: String?,
        /** 二重価格 */
        @b_2("double_price") val doublePrice: DoublePrice?,
        @b_2("category_features") val categoryFeatures: List<CategoryFeature>? = emptyList(),
        @b_2("item_condition_details") val itemConditionDetails: List<String>? = emptyList()
    ) {
        // Three integers read from the double_price object; nothing here derives one from another
        // or checks them against Info.price, so any discount shown comes straight from the server.
        class DoublePrice(
            /** 割引率 */
            @b_2("discount_rate") val discountRate: Int = 0,
            /** 割引額 */
            @b_2("discount_amount") val discountAmount: Int = 0,
            /** メーカー希望小売価格 */
            @b_2("maker_suggested_price") val makerSuggestedPrice: Int = 0
        )

        // One feature of the item's category: the field ID, its display name and the chosen
        // values. name is non-null in Kotlin terms, and values falls back to empty only when the
        // constructor itself runs.
        class CategoryFeature(
            @b_2("item_feature_field_id") val itemFeatureFieldId: Int,
            @b_2("name") val name: String,
            @b_2("values") val values: List<String> = emptyList()
        )
    }

    /**
     * 商品画像
     */
    class Image(
        @b_2("file_name") val imageUrl: String?
    )

    /**
     * コメント
     */
    class Comment(
        /** コメントID */
        @b_2("id") val id: Long = 0L,
        /** ユーザー画像 */
        @b_2("profile_img") val userImageUrl: String?,
        /** 画面名 */
        @b_2("screen_name") val userName: String?,
        /** ユーザーID */
        @b_2("user_id") val userId: Int = 0,
        /** 商品ID */
        @b_2("item_id") val itemId: Long = 0L,
        /** 投稿 日付 */
        @b_2("created_at") val createdAt: Date?,
        /** コメント */
        @b_2("comment") val comment: String?
    )

    /**
     * 関連商品
     */
    class RecommendedItemContainer(
        @b_2("title") val title: String?,
        @b_2("items") val items: List<RecommendedItem>? = emptyList()
    )

    /**
     * Compact item summary for a recommendation list. Three image URLs of different sizes are kept
     * separate so a caller can choose which one to load, and any of them may be null.
     */
    class RecommendedItem(
        @b_2("item_id") val itemId: Long = 0L,
        @b_2("brand_name") val brandName: String?,
        @b_2("sell_price") val sellPrice: Int = 0,
        @b_2("large_image_url") val largeImageUrl: String?,
        @b_2("medium_image_url") val mediumImageUrl: String?,
        @b_2("small_image_url") val smallImageUrl: String?
    )

    /**
     * 追加リンク
     */
    class AdditionalLink(
        @b_2("icon_type") val iconType: String,
        @b_2("sub_type") val subType: String?,
        @b_2("text") val text: String,
        @b_2("sub_text") val subText: String? = null,
        @b_2("url") val url: String
    )

    /**
     * 在庫情報
     */
    class Stock(
        @b_2("stock_item_type")
        val stockItemType: String,
        @b_2("display_unit_id")
        val displayUnitId: Long,
        @b_2("stock_keeping_unit_id")
        val stockKeepingUnitId: Long? = null,
        @b_2("viewed_stock_keeping_unit_name")
        val viewedStockKeepingUnitName: String? = null
    )

    /**
     * 安心安全バッジ
     */
    class SafetyBadge(
        @b_2("pre_authenticity_badge")
        val preAuthenticityBadge: Boolean,
        @b_2("post_authenticity_badge")
        val postAuthenticityBadge: PostAuthenticityBadgeStatus,
        @b_2("authenticity_inspector")
        val authenticityInspector: AuthenticityInspector?,
        @b_2("has_authenticity_cost")
        val hasAuthenticityCost: Boolean?,
        @b_2("idverified_badge")
        val idverifiedBadge: IdverifiedBadgeStatus,
        @b_2("compensated_badge")
        val compensatedBadge: Boolean
    ) {
        // Maps the numeric post_authenticity_badge value to a status through each constant's
        // SerializedName, and value repeats that number for code that needs it back. Under Gson's
        // enum handling, a JSON value with no matching name, such as 1, deserializes to null even
        // though the Kotlin property type is non-null.
        enum class PostAuthenticityBadgeStatus(val value: Int) {
            /**
             * Here 0 means SUPPORT, while IdverifiedBadgeStatus uses 2 for SUPPORT, so statuses
             * from the two enums must not be compared by their numbers.
             */
            @b_2("0") SUPPORT(0),
            @b_2("2") UNSUPPORTED(2),
            @b_2("3") INVALID(3)
        }

        // Follows the same pattern as PostAuthenticityBadgeStatus but with its own codes. A raw 2
        // is SUPPORT here but UNSUPPORTED there, and only 3 (INVALID) lines up across both. Any
        // other number, such as 0, reads as null.
        enum class IdverifiedBadgeStatus(val value: Int) {
            @b_2("2") SUPPORT(2),
            @b_2("1") UNSUPPORTED(1),
            @b_2("3") INVALID(3)
        }

        // Display name and description of the authenticity inspector; the authenticityInspector
        // field holding it is nullable, so a badge response may come without one.
        class AuthenticityInspector(
            @b_2("display_name")
            val displayName: String,
            @b_2("description")
            val description: String
        )
    }
}
