/*
 * Event subclass that forwards all six arguments to AnalyticsEvent and holds one shared preset for
 * confirming a sort order change.
 */
package analytics

import android.os.Bundle

/**
 * 並び順設定変更確定
 */
class SortOrderSaveEvent(
    name: String,
    label: String,
    parameterList: List<EventParameter>?,
    params: Bundle?,
    category: String?,
    screen: String?,
) : AnalyticsEvent(name, label, parameterList, params, category, screen) {

    /**
     * The preset is built once with the class and shared; unlike presets with null parameters, it
     * carries a single click_label entry, while bundle, category and screen stay null.
     */
    companion object {
        /**
         * 保存
         * - パラメータ
         *   - `click_label`
         * - カスタムイベント
         */
        val SORT_ORDER_SAVE = SortOrderSaveEvent(
            name = "click_mylisttab_sort_order_save",
            label = "click",
            parameterList = listOf(
                "click_label".setTo("保存"),
            ),
            params = null,
            category = null,
            screen = null,
        )
    }
}
