/*
 * Receives JSON event payloads through onAlert, parses them with Gson into Ga4Tracking, checks
 * required fields and sends the event to Firebase Analytics. A failed check logs a
 * WebViewGa4Exception carrying the payload's string form and returns before anything is sent. A
 * payload that passes first sets user properties, then logs an ecommerce event when commerce data
 * names an action, and finally logs the named event with its parameters.
 */
package webview.tracking

import analytics.Ga4Tracking
import android.os.Bundle
import app.component.BaseApplication
import app.webview.model.AlertListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import jp.co.ixralia.fril.model.webview.WebViewGa4Exception
import logging.Logger

/**
 * GA4 トラッキングを実行するクラスです。
 */
class Ga4Tracker(context: BaseApplication) : AlertListener {

    /**
     * Obtained once per tracker from the application context and reused for every alert.
     */
    private val analytics = FirebaseAnalytics.getInstance(context)

    /**
     * Wraps the message in WebViewGa4Exception, so validation failures reach the same exception
     * log as parse errors.
     */
    private fun reportError(message: String) {
        val exception = WebViewGa4Exception(message)
        Logger.logException(exception)
    }

    /**
     * 受け取ったイベントデータを GA4へトラッキングします。
     */
    override fun onAlert(jsonString: String) {
        // Malformed JSON is logged and becomes null, so nothing is tracked; only
        // JsonSyntaxException is caught here.
        val trackingInfo = try {
            // JSON文字列をGa4Trackingへ変換します。
            GsonBuilder().create().fromJson(jsonString, Ga4Tracking::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.logException(e)
            null
        }

        // Each early return below leaves onAlert entirely, so one missing field drops the whole
        // payload, user properties included.
        trackingInfo?.let { ga4Tracking ->
            // eventNameまたはeventParameterがない場合はエラーログを送信する。
            if (ga4Tracking.eventName == null || ga4Tracking.eventParameter == null) {
                reportError(ga4Tracking.toString())
                return
            }

            // eventParametersにとくていの値があり、中身がない場合のみエラーログを送信
            ga4Tracking.eventParameter?.let { param ->
                if (param["platform"] == null ||
                    param["screen_name"] == null ||
                    param["screen_title"] == null ||
                    param["content_group"] == null ||
                    param["view"] == null
                ) {
                    // Reached when any of the five keys is absent or maps to null; for example, a
                    // payload lacking view is rejected.
                    reportError(ga4Tracking.toString())
                    return
                }
            }

            // commerceDataがある場合は必須項目を検証する
            ga4Tracking.commerceData?.let { commerce ->
                if (commerce.items.isNullOrEmpty() || commerce.productAction == null) {
                    // Commerce data is optional, but when present it needs a non-empty items list
                    // and a productAction.
                    reportError(ga4Tracking.toString())
                    return
                }
                commerce.productAction?.let { action ->
                    if (action.action == null) {
                        reportError(ga4Tracking.toString())
                        return
                    }

                    // A transaction is optional, but when present every field except coupon is
                    // required.
                    action.transaction?.let { transaction ->
                        if (
                            transaction.transactionId == null ||
                            transaction.value == null ||
                            transaction.tax == null ||
                            transaction.shipping == null ||
                            transaction.currency == null
                        ) {
                            reportError(ga4Tracking.toString())
                            return
                        }
                    }
                }
                // Only the first item is checked and later sent; any further items are ignored.
                commerce.items?.let { items ->
                    items[0].let { item ->
                        if (
                            item.itemId == null ||
                            item.itemName == null ||
                            item.price == null ||
                            item.itemBrand == null ||
                            item.itemCategory == null ||
                            item.itemCategory2 == null ||
                            item.itemCategory3 == null ||
                            item.quantity == null
                        ) {
                            reportError(ga4Tracking.toString())
                            return
                        }
                    }
                }
            }

            // user propertiesのセット
            ga4Tracking.userProperty?.forEach {
                val key = it.key.toString()
                val value = it.value?.toString()
                analytics.setUserProperty(key, value)
            }

            // 拡張Ecommerceイベントのトラッキング
            run {
                // Validation above ensures that, whenever commerceData exists, items is non-empty,
                // so items[0] below cannot go out of range.
                val action = ga4Tracking.commerceData?.productAction?.action
                val transaction = ga4Tracking.commerceData?.productAction?.transaction
                val items = ga4Tracking.commerceData?.items

                // The action string itself becomes the Firebase event name; an empty action skips
                // the ecommerce event.
                if (!action.isNullOrEmpty() && items != null) {
                    val bundleItems = Bundle().apply {
                        items[0].let {
                            putString(FirebaseAnalytics.Param.ITEM_ID, it.itemId)
                            putString(FirebaseAnalytics.Param.ITEM_NAME, it.itemName)
                            // Null numbers fall back to 0, though validation has already required
                            // them; itemVariant alone may be null.
                            putDouble(FirebaseAnalytics.Param.PRICE, it.price ?: 0.0)
                            putString(FirebaseAnalytics.Param.ITEM_BRAND, it.itemBrand)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.itemCategory)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, it.itemCategory2)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, it.itemCategory3)
                            putString(FirebaseAnalytics.Param.ITEM_VARIANT, it.itemVariant)
                            putInt(FirebaseAnalytics.Param.QUANTITY, it.quantity ?: 0)
                        }
                    }
                    val bundle = Bundle().apply {
                        transaction?.let {
                            putString(FirebaseAnalytics.Param.TRANSACTION_ID, it.transactionId)
                            putDouble(FirebaseAnalytics.Param.VALUE, it.value ?: 0.0)
                            putDouble(FirebaseAnalytics.Param.TAX, it.tax ?: 0.0)
                            putString(FirebaseAnalytics.Param.CURRENCY, it.currency)
                            putDouble(FirebaseAnalytics.Param.SHIPPING, it.shipping ?: 0.0)
                            putString(FirebaseAnalytics.Param.COUPON, it.coupon)
                        }
                        // Items are sent as a single nested Bundle under ITEMS.
                        putBundle(FirebaseAnalytics.Param.ITEMS, bundleItems)
                    }
                    // Pairs the event name with its params, so the let below can destructure and
                    // log them.
                    action to bundle
                } else null
            }?.let { (commerceEventName, params) ->
                analytics.logEvent(commerceEventName, params)
            }

            // 標準もしくはカスタムイベントのトラッキング
            val eventParams = Bundle().apply {
                // Double values keep their numeric type; every other value is sent as its string
                // form, so 3 becomes "3" and null becomes "null".
                ga4Tracking.eventParameter?.forEach { e ->
                    if (e.value is Double) {
                        putDouble(e.key.toString(), e.value as Double)
                    } else {
                        putString(e.key.toString(), "${e.value}")
                    }
                }
            }
            // eventName is non-null after validation, so the named event is logged last, after any
            // ecommerce event.
            ga4Tracking.eventName?.let { analytics.logEvent(it, eventParams) }
        }
    }
}
