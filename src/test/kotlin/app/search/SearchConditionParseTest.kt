/*
 * Parses deep-link URIs with SearchCondition.parse and checks the filters taken from their query
 * parameters. Most checks cover how official_item_type and business_types together decide
 * officialShopFilter. Robolectric supplies the android.net.Uri implementation.
 */
package app.search

import android.net.Uri
import app.listing4.CategoryFilter
import app.listing4.TransactionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchConditionParseTest {
    /**
     * getOrThrow turns a failed parse into a test failure that carries its exception.
     */
    private fun parse(link: String) = SearchCondition.parse(Uri.parse(link)).getOrThrow()

    @Test
    fun outletLinkGivesItsShopFilterAndSaleStatus() {
        // business_types=9 gives OUTLET_ONLY, transaction=selling gives SELLING, and
        // category_ids=3 gives the one-element list [3].
        val condition = parse("exampleapp://search?q=Example+Store&business_types=9&category_ids=3&transaction=selling")
        assertEquals(CategoryFilter.OUTLET_ONLY, condition.officialShopFilter)
        assertEquals(TransactionType.SELLING, condition.transactionType)
        assertEquals(listOf(3), condition.categoryIds)
    }

    @Test
    fun officialItemTypeWinsOverBusinessTypes() {
        // A nonzero official_item_type decides alone: 2 gives NON_OFFICIAL_ONLY even though
        // business_types=9 is present.
        assertEquals(CategoryFilter.NON_OFFICIAL_ONLY, parse("exampleapp://search?official_item_type=2&business_types=9").officialShopFilter)
        // 0 maps to no filter, so business_types is read instead.
        assertEquals(CategoryFilter.OUTLET_ONLY, parse("exampleapp://search?official_item_type=0&business_types=9").officialShopFilter)
        // When neither parameter yields a filter, officialShopFilter stays null.
        assertNull(parse("exampleapp://search?official_item_type=0").officialShopFilter)
    }
}
