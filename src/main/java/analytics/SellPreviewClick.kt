package analytics

/**
 * 出品プレページのクリックイベントのBaseクラス
 */
abstract class SellPreviewClick(label:String, parameters:List<EventParameter>):AnalyticsEvent(label=label, action="click", parameters=parameters, screenTitle="出品プレページ", screenGroup="出品") {
}
