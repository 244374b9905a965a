/*
 * Describes screens for GA4 screen_view logging as a sealed hierarchy: some subclasses take name,
 * title and content group from the caller, while others fix them and build their own parameter
 * list from a few arguments, turning a null user id or tab name into an empty value. The
 * five-argument constructor swaps in an empty list when its flags contain 8. Equality, hashing and
 * text form are final in the base and use only the five stored values, so screens are compared by
 * content, not by subclass.
 */
package analytics

/**
 * GA4のscreen_view用の画面クラス
 *
 * @param name 必須
 * @param title 必須  画面の分かりやすいタイトル
 * @param contentGroup 必須
 * @param parameters 画面に付与するパラメータ群
 */
sealed class GA4Screen(
    val name: String,
    val title: String,
    val contentGroup: String,
    parameters: List<EventParameter>? = listOf(),
    val autoSetPreviousScreen: Boolean = false
) {
    /**
     * Shadows the constructor parameter of the same name, so every screen holds a non-null list.
     * For example, the flags constructor passing null with flags 0 still ends up with an empty
     * list here.
     */
    val parameters: List<EventParameter> = parameters.orEmpty()

    /**
     * Form that also takes the flags of the arguments left at their defaults: bit 3 parameters,
     * bit 4 autoSetPreviousScreen (which this form always leaves at false).
     */
    constructor(
        name: String,
        title: String,
        contentGroup: String,
        parameters: List<EventParameter>?,
        defaultFlags: Int
    ) : this(name, title, contentGroup, if (defaultFlags and 8 != 0) listOf() else parameters)
    /** 一覧画面 */
    class ListScreen(
        name: String,
        title: String,
        contentGroup: String,
        parameters: List<EventParameter> = listOf()
    ) : GA4Screen(name, title, contentGroup, parameters)

    /** 詳細画面 */
    class DetailScreen(
        name: String,
        title: String,
        contentGroup: String,
        parameters: List<EventParameter> = listOf()
    ) : GA4Screen(name, title, contentGroup, parameters)

    /** プロフィール系画面 */
    class ProfileScreen(
        name: String,
        title: String,
        contentGroup: String,
        parameters: List<EventParameter> = listOf()
    ) : GA4Screen(name, title, contentGroup, parameters)

    /** 設定系画面 */
    class SettingsScreen(
        name: String,
        title: String,
        contentGroup: String,
        parameters: List<EventParameter> = listOf()
    ) : GA4Screen(name, title, contentGroup, parameters)

    /** ホーム タイムライン */
    class HomeTimelineScreen(timelineTabName: String?) : GA4Screen(
        name = "home",
        title = "ホーム",
        contentGroup = "ホーム",
        parameters = listOf("timeline_tab_name" setTo (timelineTabName ?: "")),
        autoSetPreviousScreen = true
    )

    /** カート */
    class CartScreen(
        name: String,
        title: String,
        contentGroup: String,
        parameters: List<EventParameter> = listOf()
    ) : GA4Screen(name, title, contentGroup, parameters)

    /** お気に入り */
    class FavoriteScreen(
        name: String,
        title: String,
        contentGroup: String,
        parameters: List<EventParameter> = listOf()
    ) : GA4Screen(name, title, contentGroup, parameters)

    /** 通知設定 保存した検索条件の通知設定 */
    class NotificationSettingsSavedSearchScreen(
        name: String,
        title: String,
        contentGroup: String,
        parameters: List<EventParameter> = listOf()
    ) : GA4Screen(name, title, contentGroup, parameters) {
        companion object {
            /**
             * A single shared instance created when the companion is first used; because equals
             * works on values, a freshly built screen with the same three strings compares equal
             * to it.
             */
            val SAVED_SEARCH_PUSH_SCREEN = NotificationSettingsSavedSearchScreen(
                name = "notification_settings_saved_search_push",
                title = "さがす_保存した検索条件の通知設定画面",
                contentGroup = "商品検索>検索画面"
            )
        }
    }

    /** アウトレットタブ */
    class OutletHomeScreen(
        pageType: String,
        userId: Int?
    ) : GA4Screen(
        name = "home",
        title = "ホーム",
        contentGroup = "ホーム",
        parameters = listOf(
            "timeline_tab_name" setTo "アウトレット・SALE",
            "screen_gp1" setTo
                "アウトレット・SALE（$pageType）",
            "user_id" setTo (userId?.toString() ?: ""),
        )
    )

    /** 取引-履歴 */
    class HistoryScreen(
        name: String,
        title: String,
        contentGroup: String,
        parameters: List<EventParameter> = listOf()
    ) : GA4Screen(name, title, contentGroup, parameters)

    /**
     * 取引-評価
     */
    class ReviewScreen(
        name: String,
        title: String,
        contentGroup: String,
        parameters: List<EventParameter> = listOf()
    ) : GA4Screen(name, title, contentGroup, parameters)

    /** 出品-入力エラー画面 */
    class ExhibitInputErrorScreen(
        errorInfo: String,
        userId: Int?
    ) : GA4Screen(
        name = "exhibit_input_error",
        title = "出品_入力エラー画面",
        contentGroup = "出品",
        parameters = listOf(
            "event_name" setTo "screen_view",
            "user_id" setTo (userId?.toString() ?: ""),
            "seller_user_id" setTo (userId?.toString() ?: ""),
            "error_info" setTo errorInfo
        )
    )

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * Only the base type is checked, so a ListScreen and a DetailScreen built from the same
         * arguments are equal. HomeTimelineScreen and OutletHomeScreen share name, title and
         * content group but differ in parameters and autoSetPreviousScreen, so they never match.
         */
        if (other !is GA4Screen) return false

        if (name != other.name) return false
        if (title != other.title) return false
        if (contentGroup != other.contentGroup) return false
        /**
         * The lists are compared element by element in order, so the same parameters in another
         * order make two screens unequal. A HomeTimelineScreen built with a null tab name equals
         * one built with an empty tab name.
         */
        if (parameters != other.parameters) return false
        if (autoSetPreviousScreen != other.autoSetPreviousScreen) return false

        return true
    }

    /**
     * Mixes the same five values as equals in the same order, so equal screens give equal hashes;
     * each step multiplies by 31 and adds the next hash, letting Int overflow wrap.
     */
    final override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + contentGroup.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + autoSetPreviousScreen.hashCode()
        return result
    }

    /**
     * Every subclass prints with the GA4Screen prefix, so two different subclasses holding the
     * same values print identically.
     */
    final override fun toString(): String {
        return "GA4Screen(name=$name, title=$title, contentGroup=$contentGroup, parameters=$parameters, autoSetPreviousScreen=$autoSetPreviousScreen)"
    }
}
