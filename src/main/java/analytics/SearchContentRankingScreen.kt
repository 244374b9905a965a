/*
 * Screen event with fixed name, title and content group, shared as one companion instance.
 */
package analytics

class SearchContentRankingScreen:GA4Screen(name="search_content_ranking", title="さがす_人気のアイテムランキング", contentGroup="商品検索>検索画面") {
    companion object {
        val event = SearchContentRankingScreen()
    }
}
