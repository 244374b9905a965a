/*
 * Builds the search result deeplink event: the amp flag and search type together choose one of six
 * event names, and the parameters mix fixed and caller values.
 */
package analytics

import app.search.SearchType2

class SearchResultDeeplinkEvent(
    searchType: SearchType2,
    rakutenIchibaParameters: RakutenIchibaParameters,
    compId: String,
    amp: Boolean,
    utmParameters: UtmParameters,
    referrerUrl: String
) : AnalyticsEvent(
    if (amp) {
        /**
         * CATEGORY and BRAND get their own names and every other type falls back to the generic
         * one, e.g. any other type with amp true yields deeplink_search_result_amp.
         */
        when (searchType) {
            SearchType2.CATEGORY -> "deeplink_search_result_category_amp"
            SearchType2.BRAND -> "deeplink_search_result_brand_amp"
            else -> "deeplink_search_result_amp"
        }
    } else {
        // Mirrors the amp branch without the _amp suffix, so both when blocks must list the same
        // cases.
        when (searchType) {
            SearchType2.CATEGORY -> "deeplink_search_result_category"
            SearchType2.BRAND -> "deeplink_search_result_brand"
            else -> "deeplink_search_result"
        }
    },
    "deeplink",
    buildList {
        add("transition_screen" setTo ("app_検索結果画面"))
        add("scid" setTo (rakutenIchibaParameters.scid))
        add("l_id" setTo (rakutenIchibaParameters.lId))
        add("comp_id" setTo (compId))
        add("referrer" setTo (referrerUrl))
        // UTM parameters follow the five fixed entries, so they always come last.
        addAll(utmParameters.utmParameterList())
    }
)
