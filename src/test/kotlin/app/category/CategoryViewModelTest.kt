/*
 * Tests CategoryViewModel with three linked categories, whose ids and childIds form one path.
 * Picks go through selectCategory, and the open pages are read back as the id list from
 * getParentCategoryIds2. Finished picks come out of the events channel. They are read with
 * tryReceive, so an empty channel gives null instead of waiting.
 */
package app.category

import app.itemdetail.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The category picker host's rules: which pick opens a page, which one ends the picker. */
class CategoryViewModelTest {
    /**
     * Women (1) → Tops (11) → T-shirts (111); T-shirts lists no children, so it is the leaf.
     */
    private val women = Category(id = 1, name = "Women", childIds = listOf(11))
    private val tops = Category(id = 11, name = "Tops", parentId = 1, childIds = listOf(111))
    private val tshirt = Category(id = 111, name = "T-shirts", grandParentId = 1, parentId = 11)

    @Test
    fun categoriesWithChildrenOpenPagesAndALeafIsThePick() {
        val host = CategoryViewModel()
        host.selectCategory(women, isMultipleSelection = false)
        host.selectCategory(tops, isMultipleSelection = false)
        assertEquals(listOf(1, 11), host.getParentCategoryIds2())
        // Opening pages sends no event, so the channel is still empty here.
        assertNull(host.events.tryReceive().getOrNull())

        host.selectCategory(tshirt, isMultipleSelection = false)
        assertSame(tshirt, (host.events.tryReceive().getOrThrow() as CategoryEvent.CategorySelected).category)
        // A final pick also clears the open pages.
        assertTrue(host.getParentCategoryIds2().isEmpty())
    }

    @Test
    fun theOpenPagesCategoryIsPickedWholeAndMultiplePicksComeAsAList() {
        val host = CategoryViewModel()
        host.selectCategory(women, isMultipleSelection = true)
        host.selectCategory(tops, isMultipleSelection = true)
        // "All of Tops" on Tops' own page.
        host.selectCategory(tops, isMultipleSelection = true)
        // In multiple mode the pick arrives as CategoriesUpdated holding a list, here just Tops.
        assertEquals(listOf(tops), (host.events.tryReceive().getOrThrow() as CategoryEvent.CategoriesUpdated).categories)
    }

    @Test
    fun aSearchMatchOpensItsOwnPathAndClosingAPageGoesBackOne() {
        val host = CategoryViewModel()
        // Picking Tops directly opens its whole path, 1 then 11, not only its own page.
        host.selectCategory(tops, isMultipleSelection = false)
        assertEquals(listOf(1, 11), host.getParentCategoryIds2())
        // Here removeLastCategory is given the number of pages open before the call: 2 leaves [1],
        // then 1 leaves none.
        host.removeLastCategory(2)
        assertEquals(listOf(1), host.getParentCategoryIds2())
        host.removeLastCategory(1)
        assertTrue(host.getParentCategoryIds2().isEmpty())
    }
}
