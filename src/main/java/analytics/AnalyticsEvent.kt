/*
 * Models analytics events as a sealed class that holds a label, a name, an ordered parameter list,
 * an optional Bundle, a screen title and a content group. equals, hashCode and toString are final
 * in the base. They cover every field except the Bundle, so the concrete subclass never affects
 * equality. Most subclasses only forward their constructor arguments, with screenName becoming
 * screenTitle, and several keep a preset instance in a companion object. In ItemEventFactory,
 * itemClickParams writes missing or non-positive values as empty strings, while sellerEventParams
 * writes its three numbers as they are.
 */
package analytics

import android.os.Bundle
import analytics.EventParameter.StringParameter
import mylist.model.MyListItem

/**
 * Every constructor call in these files leaves defaultFlags at 0, so each field takes the passed
 * value, and only a null parameters list is replaced by an empty one. With defaultFlags = 12 (4 +
 * 8), parameters becomes empty and bundle null whatever was passed, while screenTitle and
 * contentGroup keep their values.
 */
sealed class AnalyticsEvent(
    val label: String,
    val name: String,
    parameters: List<EventParameter>? = emptyList(),
    bundle: Bundle? = null,
    screenTitle: String? = null,
    contentGroup: String? = null,
    defaultFlags: Int = 0
) {
    // defaultFlags marks the arguments left at their defaults: bit 2 parameters, bit 3 bundle,
    // bit 4 screenTitle, bit 5 contentGroup.
    val parameters: List<EventParameter> = if (defaultFlags and 4 != 0) emptyList() else parameters.orEmpty()
    /**
     * A set flag drops the passed Bundle even when it is non-null; because equals and hashCode
     * ignore bundle, this changes only what callers read, not whether events compare equal.
     */
    val bundle: Bundle? = if (defaultFlags and 8 != 0) null else bundle
    /**
     * screenTitle and contentGroup get no substitution: null stays null and later hashes as 0.
     */
    val screenTitle: String? = if (defaultFlags and 16 != 0) null else screenTitle
    val contentGroup: String? = if (defaultFlags and 32 != 0) null else contentGroup

    // bundle は比較対象外
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only AnalyticsEvent is checked, not the concrete class, so LogoutEvent() equals
        // PlainEvent("logout", "logout"), since label, name, empty parameters and null titles all
        // match; equals is final, so no subclass can narrow this.
        if (other !is AnalyticsEvent) return false
        // bundle is left out, so events differing only in their Bundle are equal;
        // parameters compare by list order, so the same entries in a different order are not
        // equal.
        return label == other.label && name == other.name && parameters == other.parameters &&
            screenTitle == other.screenTitle && contentGroup == other.contentGroup
    }

    /**
     * Must hash exactly the fields equals compares, leaving out bundle, or equal events
     * could land in different hash buckets.
     */
    final override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // field order matters; Int overflow wraps around and the result stays deterministic.
        var result = label.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + parameters.hashCode()
        // A null screenTitle or contentGroup contributes 0, matching equals, where two nulls
        // compare equal.
        result = 31 * result + (screenTitle?.hashCode() ?: 0)
        result = 31 * result + (contentGroup?.hashCode() ?: 0)
        return result
    }

    /**
     * The text starts with GA4Event whatever the subclass and omits bundle, so two logged events
     * can print identically yet hold different Bundles.
     */
    final override fun toString(): String =
        "GA4Event(label=$label, name=$name, parameters=$parameters, screenTitle=$screenTitle, contentGroup=$contentGroup)"

    /**
     * screenName is forwarded as the base screenTitle; the class adds no fields, so it can be told
     * apart from other subclasses only with is checks, never with equals.
     */
    class MypageTapEvent(event: String, action: String, parameters: List<EventParameter> = emptyList(), bundle: Bundle? = null, screenName: String? = null, contentGroup: String? = null) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup)

    /**
     * Same pass-through as MypageTapEvent; an ItemTapEvent and a MypageTapEvent built with the
     * same arguments are equal.
     */
    class ItemTapEvent(event: String, action: String, parameters: List<EventParameter> = emptyList(), bundle: Bundle? = null, screenName: String? = null, contentGroup: String? = null) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup)

    /** ホーム → 出品 */
    class HomeExhibitEvent(
        event: String,
        action: String,
        parameters: List<EventParameter> = emptyList(),
        bundle: Bundle? = null,
        screenName: String? = null,
        contentGroup: String? = null
    ) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup) {
        companion object {
            /**
             * Built once when the companion is initialized and shared by every caller; the only
             * preset in this file that also sets contentGroup.
             */
            val HOME_EXHIBIT_CLICK = HomeExhibitEvent(
                "click_home_exhibit", "click",
                screenName = "ホーム", contentGroup = "ホーム"
            )
        }
    }

    class ExhibitTapEvent(event: String, action: String, parameters: List<EventParameter> = emptyList(), bundle: Bundle? = null, screenName: String? = null, contentGroup: String? = null) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup)

    class DrawerTapEvent(event: String, action: String, parameters: List<EventParameter> = emptyList(), bundle: Bundle? = null, screenName: String? = null, contentGroup: String? = null) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup)

    class BrowseTapEvent(
        event: String,
        action: String,
        parameters: List<EventParameter> = emptyList(),
        bundle: Bundle? = null,
        screenName: String? = null,
        contentGroup: String? = null
    ) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup)

    /** Drawerタップ */
    class NavigationDrawerEvent(
        event: String,
        action: String,
        parameters: List<EventParameter> = emptyList(),
        bundle: Bundle? = null,
        screenName: String? = null,
        contentGroup: String? = null
    ) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup) {
        companion object {
            /**
             * Preset with label and name only: parameters are empty, and screenTitle and
             * contentGroup are null.
             */
            val NAVBAR_NAVIGATION_DRAWER_CLICK = NavigationDrawerEvent(
                "click_navbar_navigation_drawer", "click"
            )
        }
    }

    /**
     * Takes no arguments, so every LogoutEvent carries the same label and name, and all instances
     * are equal to one another.
     */
    class LogoutEvent: AnalyticsEvent("logout", "logout")

    /** マイページ > 設定 */
    class IdConnectionEvent(
        event: String,
        action: String,
        parameters: List<EventParameter> = emptyList(),
        bundle: Bundle? = null,
        screenName: String? = null,
        contentGroup: String? = null
    ) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup) {
        companion object {
            /**
             * Sets screenTitle but leaves contentGroup null.
             */
            val ID_CONNECTION_CLICK = IdConnectionEvent(
                "click_rakutenid_connection",
                "click",
                screenName = "マイページ_設定"
            )
        }
    }

    /**
     * Groups parameter builders with item-search event classes; the nested classes are still
     * AnalyticsEvent subclasses, referenced as AnalyticsEvent.ItemEventFactory.<name>.
     */
    object ItemEventFactory {
        /**
         * 商品クリック時のパラメータ
         *
         * @param position          一覧内の表示順
         * @param item              クリック対象の [MyListItem]
         * @param shippingMethodInt 0より大きい場合のみ event_gp1 に設定
         * @param eventGp2          0より大きい場合のみ event_gp2 に設定
         * @param includeTelsaNoBreakdown true の場合は event_gp3 に内訳を付加
         */
        fun itemClickParams(
            position: Int,
            item: MyListItem,
            shippingMethodInt: Int = 0,
            eventGp2: Int = 0,
            includeTelsaNoBreakdown: Boolean = false
        ): List<EventParameter> {
            // 0以下は空文字にする
            fun Int.empty() = if (this > 0) this.toString() else ""
            // Entries keep this order in the event's parameters, and equals compares them in
            // order. Only event_gp1 and event_gp2 go through empty(): shippingMethodInt = 0 gives
            // event_gp1 "", while position = 0 still gives click_position "0". brandId 0 also
            // becomes "", and a null discount leaves all three discount fields empty.
            return listOf(
                EventParameter.ParameterBuilder.createParameter("event_gp1", shippingMethodInt.empty()),
                EventParameter.ParameterBuilder.createParameter("click_position", position.toString()),
                EventParameter.ParameterBuilder.createParameter("event_gp2", eventGp2.empty()),
                EventParameter.ParameterBuilder.createParameter("item_id", item.itemId.toString()),
                EventParameter.ParameterBuilder.createParameter("item_name", item.name),
                EventParameter.ParameterBuilder.createParameter("seller_user_id", item.userId.toString()),
                EventParameter.ParameterBuilder.createParameter("brand_id", if (item.brandId != 0) item.brandId.toString() else ""),
                EventParameter.ParameterBuilder.createParameter("brand_name", item.brandName),
                EventParameter.ParameterBuilder.createParameter("price", item.price.toString()),
                EventParameter.ParameterBuilder.createParameter("return_code_list", if (item.superKangenText.isNotEmpty()) "スーパー還元" else "N/A"),
                EventParameter.ParameterBuilder.createParameter("discount_amount", item.discount?.discountAmount?.toString() ?: ""),
                EventParameter.ParameterBuilder.createParameter("discount_rate", item.discount?.discountRate?.toString() ?: ""),
                EventParameter.ParameterBuilder.createParameter("maker_suggested_price", item.discount?.makerSuggestedPrice?.toString() ?: ""),
                EventParameter.ParameterBuilder.createParameter(
                    "event_gp3",
                    if (includeTelsaNoBreakdown) {
                        // With includeTelsaNoBreakdown true, telsaNoBreakdown follows telsaNoTitle
                        // directly with nothing between them; otherwise only telsaNoTitle is sent.
                        item.telsaNoTitle + item.telsaNoBreakdown
                    } else item.telsaNoTitle
                )
            )
        }

        /**
         * Unlike itemClickParams, values are not filtered: eventGp1 = 0 is sent as "0", not as an
         * empty string. StringParameter is built directly instead of through createParameter.
         */
        fun sellerEventParams(
            eventGp1: Int,
            eventGp2: Int,
            sellerUserId: Int,
        ) = listOf(
            StringParameter("event_gp1", eventGp1.toString()),
            StringParameter("event_gp2", eventGp2.toString()),
            StringParameter("seller_user_id", sellerUserId.toString()),
        )

        /**
         * These four and the classes below up to SizeEvent forward their arguments unchanged and
         * add nothing, so they differ only by type, which equals ignores.
         */
        class ConditionEvent(event: String, action: String, parameters: List<EventParameter> = emptyList(), bundle: Bundle? = null, screenName: String? = null, contentGroup: String? = null) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup);
        class BrandEvent(event: String, action: String, parameters: List<EventParameter> = emptyList(), bundle: Bundle? = null, screenName: String? = null, contentGroup: String? = null) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup);
        class CategoryEvent(event: String, action: String, parameters: List<EventParameter> = emptyList(), bundle: Bundle? = null, screenName: String? = null, contentGroup: String? = null) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup);
        class ColorEvent(event: String, action: String, parameters: List<EventParameter> = emptyList(), bundle: Bundle? = null, screenName: String? = null, contentGroup: String? = null) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup);

        class ShippingEvent(
            event: String,
            action: String,
            parameters: List<EventParameter> = emptyList(),
            bundle: Bundle? = null,
            screenName: String? = null,
            contentGroup: String? = null
        ) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup)

        class ReturnCodeEvent(
            event: String,
            action: String,
            parameters: List<EventParameter> = emptyList(),
            bundle: Bundle? = null,
            screenName: String? = null,
            contentGroup: String? = null
        ) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup)

        class ItemPriceEvent(
            event: String,
            action: String,
            parameters: List<EventParameter> = emptyList(),
            bundle: Bundle? = null,
            screenName: String? = null,
            contentGroup: String? = null
        ) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup)

        class SellerIdEvent(
            event: String,
            action: String,
            parameters: List<EventParameter> = emptyList(),
            bundle: Bundle? = null,
            screenName: String? = null,
            contentGroup: String? = null
        ) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup)

        class SizeEvent(event: String, action: String, parameters: List<EventParameter> = emptyList(), bundle: Bundle? = null, screenName: String? = null, contentGroup: String? = null) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup);

        /** 保存した条件 */
        class SavedSearchOptionSelectEvent(position: Int, menuItem: String) : AnalyticsEvent(
            "click_saved_search_option_select",
            "click",
            parameters = listOf(
                StringParameter("event_gp2", position.toString()),
                StringParameter("click_label", menuItem),
                StringParameter("screen_path_from", "マイリスト"),
            )
        )
    }

    /** 写真選択画面 */
    class SelectPhotoMaskEvent(
        event: String,
        action: String,
        parameters: List<EventParameter> = emptyList(),
        bundle: Bundle? = null,
        screenName: String? = null,
        contentGroup: String? = null) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup) {
        companion object {
            /**
             * Preset with only label and name; no screen title or content group.
             */
            val SELECT_PHOTO_MASK_CLICK = SelectPhotoMaskEvent("click_exhibit_select_photo_mask_foreground", "click")
        }
    }

    /** 出品した商品: スーパー還元設定 */
    class SellItemsSettingsEvent(
        event: String,
        action: String,
        parameters: List<EventParameter> = emptyList(),
        bundle: Bundle? = null,
        screenName: String? = null,
        contentGroup: String? = null) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup) {
        companion object {
            /**
             * Shares its screenTitle with SELL_ITEMS_DETAIL_CLICK below; the two presets differ
             * only in label.
             */
            val SELL_ITEMS_SETTINGS_CLICK = SellItemsSettingsEvent(
                "click_sell_items_super_kangen_settings", "click", screenName = "マイページ_出品した商品")
        }
    }

    /** 出品した商品: スーパー還元詳細 */
    class SellItemsDetailEvent(
        event: String,
        action: String,
        parameters: List<EventParameter> = emptyList(),
        bundle: Bundle? = null,
        screenName: String? = null,
        contentGroup: String? = null) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup) {
        companion object {
            /**
             * Differs from SELL_ITEMS_SETTINGS_CLICK only in label, so the two never compare
             * equal.
             */
            val SELL_ITEMS_DETAIL_CLICK = SellItemsDetailEvent(
                "click_sell_items_super_kangen_detail", "click", screenName = "マイページ_出品した商品")
        }
    }

    /**
     * 検索履歴検索実行タップイベント
     *
     * @param keyword       フリーワード
     * @param excludeKeyword 除外ワード
     * @param brandName     ブランド名
     * @param ctgName       カテゴリー名
     * @param sizeName      サイズ名
     * @param colorName     色名
     * @param priceMin      下限金額（未入力時null）
     * @param priceMax      上限金額（未入力時null）
     * @param condText      商品状態テキスト
     * @param salesText     販売状況テキスト
     * @param partnersStoreText 公式ショップテキスト
     * @param isAnonymous   匿名配送ON/OFF
     * @param isPostageInclude 送料込みON/OFF
     * @param isSuperKangen スーパー還元ON/OFF
     * @param sortOrder     並び順テキスト
     */
    class SearchHistoryEvent(
        keyword: String?,
        excludeKeyword: String?,
        brandName: String?,
        ctgName: String?,
        sizeName: String?,
        colorName: String?,
        priceMin: Int?,
        priceMax: Int?,
        condText: String?,
        salesText: String?,
        partnersStoreText: String?,
        isAnonymous: Boolean?,
        isPostageInclude: Boolean?,
        isSuperKangen: Boolean?,
        sortOrder: String,
    ) : AnalyticsEvent(
        label = "click_search_history",
        name = "click",
        parameters = listOf(
            EventParameter.ParameterBuilder.createParameter("search_keyword", keyword ?: ""),
            EventParameter.ParameterBuilder.createParameter("search_exclude_keyword", excludeKeyword ?: ""),
            EventParameter.ParameterBuilder.createParameter("search_brand", brandName ?: ""),
            EventParameter.ParameterBuilder.createParameter("search_category", ctgName ?: ""),
            EventParameter.ParameterBuilder.createParameter("search_size", sizeName ?: ""),
            EventParameter.ParameterBuilder.createParameter("search_color", colorName ?: ""),
            EventParameter.ParameterBuilder.createParameter("search_price_from", priceMin?.toString() ?: ""),
            EventParameter.ParameterBuilder.createParameter("search_price_to", priceMax?.toString() ?: ""),
            EventParameter.ParameterBuilder.createParameter("search_item_condition", condText ?: ""),
            EventParameter.ParameterBuilder.createParameter("search_sales_status", salesText ?: ""),
            EventParameter.ParameterBuilder.createParameter("search_official_shop", partnersStoreText ?: ""),
            EventParameter.ParameterBuilder.createParameter("search_anonymous_delivery", if (isAnonymous == true) "true" else ""),
            EventParameter.ParameterBuilder.createParameter("search_include_shipping_cost", if (isPostageInclude == true) "true" else ""),
            EventParameter.ParameterBuilder.createParameter("search_history_label", keyword ?: ""),
            EventParameter.ParameterBuilder.createParameter("search_return_code_list", if (isSuperKangen == true) "super_kangen" else ""),
            EventParameter.ParameterBuilder.createParameter("event_gp1", sortOrder),
        )
    )

    /**
     * The empty body adds no members; it behaves like the other pass-through subclasses.
     */
    class OptionTapEvent(event: String, action: String, parameters: List<EventParameter> = emptyList(), bundle: Bundle? = null, screenName: String? = null, contentGroup: String? = null) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup) {
    }

    class ItemAuthenticityLpEvent(
        event: String,
        action: String,
        parameters: List<EventParameter> = emptyList(),
        bundle: Bundle? = null,
        screenName: String? = null,
        contentGroup: String? = null,
    ) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup) {
        companion object {
            /**
             * Preset with only label and name set.
             */
            val ITEM_AUTHENTICITY_LP_CLICK = ItemAuthenticityLpEvent("click_item_authenticity_lp", "click")
        }
    }

    class DltAuthenticityLpEvent(
        event: String,
        action: String,
        parameters: List<EventParameter> = emptyList(),
        bundle: Bundle? = null,
        screenName: String? = null,
        contentGroup: String? = null,
    ) : AnalyticsEvent(event, action, parameters, bundle, screenName, contentGroup) {
        companion object {
            /**
             * Same shape as ITEM_AUTHENTICITY_LP_CLICK but with a different label, so the two are
             * not equal.
             */
            val DLT_AUTHENTICITY_LP_CLICK = DltAuthenticityLpEvent("click_dlt_authenticity_lp", "click")
        }
    }
}
