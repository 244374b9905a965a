/*
 * Defines an AnalyticsEvent subclass whose factory turns an existing event into a "deeplink"
 * event. createDeepLink uses the get extension to pull scid, l_id and referrer from the source
 * event's parameters. It sends them again beside a fixed transition_screen value and keeps only
 * the source label.
 */
package analytics

import android.os.Bundle

/**
 * ディープリンクイベントクラス
 */
class DeepLinkEvent(
    label: String,
    name: String,
    parameters: List<EventParameter>,
    bundle: Bundle? = null,
    screenTitle: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent(label, name, parameters, bundle, screenTitle, contentGroup) {

    /**
     * DeepLinkEventを生成するファクトリ
     */
    object DeepLinkFactory {

        /**
         * 既存のイベントからDeepLinkEventを生成
         * 
         * @param event 元のイベント
         * @return 生成されたDeepLinkEvent
         */
        fun createDeepLink(event: AnalyticsEvent): DeepLinkEvent {
            val scid = event.parameters.get("scid")
            val lid = event.parameters.get("l_id")
            val referrer = event.parameters.get("referrer")

            // The bundle, screen title and content group are not copied, so they stay null.
            return DeepLinkEvent(
                label = event.label,
                name = "deeplink",
                parameters = listOf(
                    EventParameter.StringParameter("transition_screen", "app_会員登録_開始"),
                    EventParameter.StringParameter("scid", scid),
                    EventParameter.StringParameter("l_id", lid),
                    EventParameter.StringParameter("referrer", referrer)
                )
            )
        }

        /**
         * EventParamリストから特定のキーの値を取得
         * 
         * @param key 取得するキー
         * @return 該当する値、存在しない場合は空文字列
         */
        fun List<EventParameter>.get(key: String): String {
            // The first parameter with a matching key wins, and a missing key or a non-String
            // value yields an empty string.
            return this.find { it.key == key }?.let { it.getValue() as? String } ?: ""
        }
    }
}
