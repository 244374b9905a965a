/*
 * Defines the fixed listing tabs, each pairing a numeric SubType code, a display label and a Type
 * key string. The base companion's tabs all share code 0 and differ only by Type. WebViewTab and
 * CategoryTab fix Type to webview or category and differ by code. @get:JvmName keeps the Java
 * getters named getCode and getKey, which value-class-typed properties would otherwise have
 * mangled.
 */
package app.listing

/**
 * Not a data class, so == compares identity; two tabs built with equal fields are not equal, and
 * callers must use these shared instances or compare key and code.
 */
open class ListingTab(
    @get:JvmName("getCode") val code: SubType,
    @JvmField val label: String,
    @get:JvmName("getKey") val key: Type,
) {
    companion object {
        val recommendTab = ListingTab(SubType(0), "おすすめ", Type.Recommend)
        val outletTab = ListingTab(SubType(0), "アウトレット・SALE", Type.Outlet)
        val currentTab = ListingTab(SubType(0), "新着", Type.Current)
        val myListTab = ListingTab(SubType(0), "マイリスト", Type.MyList)
    }
    class WebViewTab(label: String, code: SubType) : ListingTab(code, label, Type.WebView) {
        companion object {
            val official = WebViewTab("サンプル公式", SubType(3))
            val foodGoods = WebViewTab("産直・食品", SubType(4))
            val furusatoTax = WebViewTab("ふるさと納税", SubType(5))
        }
    }
    class CategoryTab(label: String, code: SubType) : ListingTab(code, label, Type.Category) {
        companion object {
            /**
             * Declaration order is not code order: mens (10005) follows electronics (10006), and
             * 10002 and 10008 are not used.
             */
            val ladies = CategoryTab("レディース", SubType(10001))
            val kids = CategoryTab("キッズ/ベビー/マタニティ", SubType(10003))
            val cosmetics = CategoryTab("コスメ/美容", SubType(10004))
            val electronics = CategoryTab("スマホ/家電/カメラ", SubType(10006))
            val mens = CategoryTab("メンズ", SubType(10005))
            val hobby = CategoryTab("エンタメ/ホビー", SubType(10007))
            val interior = CategoryTab("インテリア/住まい/日用品", SubType(10009))
            val handmade = CategoryTab("ハンドメイド", SubType(10010))

        }
    }

    @JvmInline
    value class Type(val value: String) {
        companion object {
            val Recommend = Type("recommend")
            val Outlet = Type("outlet")
            val WebView = Type("webview")
            val Category = Type("category")
            val Current = Type("current")
            val MyList = Type("mylist")
        }
    }

    @JvmInline
    value class SubType(val id: Int)
}
