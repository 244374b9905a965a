package analytics

/**
 * 出品プレページのクリックイベントのBaseクラス
 */
abstract class SellPreviewClick(label:String, parameters:List<EventParameter>):AnalyticsEvent(label, "click", parameters, null, "出品プレページ", "出品") {
}
