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
        if (userId != null) set("user_id", userId.toString())
        set("click_value", pageType)
        set("brand_id", brandId.toString())
        set("brand_name", brandName)
        set("click_position", clickPosition.toString())
    },
    screenTitle = "ホーム",
    contentGroup = "ホーム"
)
