package analytics

/**
 * OutletPickupBrand のクリックイベント
 *
 * @param pageType アウトレットもしくはSALEの値
 * @param brandId ブランドのID
 * @param brandName ブランド名
 * @param clickPosition クリック位置
 * @param userId ユーザーID
 */
class OutletPickupBrandClickEvent(
    pageType: String,
    brandId: Int,
    brandName: String,
    clickPosition: Int,
    userId: Int?
) : AnalyticsEvent(
    "click_outlettab_pickupbrand",
    "click",
    buildList {
        /**
         * user_id is left out when the user is unknown, whereas OutletHomeScreen sends an empty
         * string instead. All other values are converted to strings before being set.
         */
        if (userId != null) add("user_id" setTo userId.toString())
        add("click_value" setTo (pageType))
        add("brand_id" setTo (brandId.toString()))
        add("brand_name" setTo (brandName))
        add("click_position" setTo (clickPosition.toString()))
    },
    screenTitle = "ホーム",
    contentGroup = "ホーム"
)
