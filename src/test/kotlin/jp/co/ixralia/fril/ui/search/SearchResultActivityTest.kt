@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.ixralia.fril.ui.search

import analytics.setTo
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.auth.AuthenticationRepository
import app.component.AppComponent
import app.auth2.ScreenType
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.sizegroup.LoadStatus
import app.sizegroup.SelectMultipleSizesViewModel
import app.brand.BrandSearchHost
import app.category.CategorySizeViewModel
import app.category.SelectRootCategoryViewModel
import app.common2.SavedStateViewModel
import app.listing4.CategoryFilter
import app.listing4.ItemStatus
import app.listing4.SearchSortOrder
import jp.co.ixralia.fril.ui.search.detail.DetailSearchViewModel
import app.search.SearchCondition
import app.search.SearchType2
import editevents.EditEvent
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import stubs.api.ApiStubServer
import stubs.api.CategoryMasterEndpoints
import stubs.api.SavedSearchEndpoints.SavedSearch
import testing.allSemanticsNodes
import testing.clickInAnyWindow
import testing.clickNode
import testing.hostedViewModel
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import testing.serveTheApp
import app.itemdetail.action.ItemDetailLikeClickListener
import testing.texts
import testing.trackedEvents
import user.Authentication
import testing.startFacebookSdk
import testing.waitFor
import testing.pauseMainScreenFrames

@RunWith(RobolectricTestRunner::class)
class SearchResultActivityTest {
    private val stub = ApiStubServer.start().apply {
        items[1L] = ApiStubServer.Item(1L, 7, "Silk scarf", 1500, 0, "h1")
        items[2L] = ApiStubServer.Item(2L, 7, "Wool hat", 900, 0, "h2")
        items[3L] = ApiStubServer.Item(3L, 7, "Cotton scarf", 700, 0, "h3")
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        startFacebookSdk()
        stub.serveTheApp()
    }

    // Each screen is closed at the end, so that its animations (the cards' loading placeholders)
    // leave no frame pending for the next test.
    @After
    fun stop() {
        activities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stub.stop()
    }

    private val activities = mutableListOf<ActivityController<SearchResultActivity>>()

    private fun open(intent: Intent) = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().also { activities += it }.get()

    // Opened with a keyword condition, the screen lists the server's matching items, newest first,
    // as cards; a card's tap opens its item.
    @Test
    fun keywordConditionListsTheMatchingItems() {
        val intent = SearchResultActivity.SearchResultIntents.createIntent(app, SearchCondition(query = "scarf"), SearchType2.KEYWORD)
        val activity = open(intent)
        waitFor { activity.viewModel.uiState.events.isNotEmpty() }
        assertEquals(listOf("Cotton scarf", "Silk scarf"), activity.viewModel.uiState.events.map { it.name })
        val card = { node: SemanticsNode -> "Silk scarf" in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        waitFor { allSemanticsNodes(activity.window.decorView).any(card) }
        clickNode(allSemanticsNodes(activity.window.decorView), card)
        assertEquals(ItemDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    // A link whose condition can't be read shows the error and closes the screen.
    @Test
    fun anUnreadableLinkClosesTheScreen() {
        val intent = Intent(app, SearchResultActivity::class.java).setData(Uri.parse("fril://search?query=scarf&business_types=x"))
        val activity = open(intent)
        waitFor { activity.isFinishing }
        assertEquals(activity.getString(R.string.error_search_uri_invalid), ShadowToast.getTextOfLatestToast())
    }

    // The sort order's list re-sorts the results, here by price from the highest.
    @Test
    fun aPickedSortOrderResortsTheResults() {
        val activity = openScarfSearch()
        click(activity.window.decorView, activity.getString(R.string.search_sort_order_relevance))
        waitFor { ShadowDialog.getLatestDialog() != null }
        click(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(SearchSortOrder.PRICE_DESC.nameResId))
        waitFor { activity.viewModel.uiState.events.map { it.name } == listOf("Silk scarf", "Cotton scarf") }
        assertEquals(SearchSortOrder.PRICE_DESC, activity.viewModel.uiState.getCondition().searchOrder)
    }

    // The query box's keyboard search searches the typed keyword instead.
    @Test
    fun theQueryBoxSearchesTheTypedKeyword() {
        val activity = openScarfSearch()
        val box = allSemanticsNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "scarf" }
        box.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("hat"))
        box.config[SemanticsActions.OnImeAction].action!!.invoke()
        waitFor { activity.viewModel.uiState.events.map { it.name } == listOf("Wool hat") }
        assertEquals("hat", activity.viewModel.uiState.getCondition().query)
    }

    // Once the typed keyword is cleared from the query box, the box offers the recent searches again.
    @Test
    fun aClearedQueryBoxOffersTheRecentSearches() {
        val activity = openScarfSearch()
        val box = allSemanticsNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "scarf" }
        box.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("hat"))
        box.config[SemanticsActions.OnImeAction].action!!.invoke()
        waitFor { activity.viewModel.uiState.events.map { it.name } == listOf("Wool hat") }
        val history = (app.generatedComponent() as AppComponent).searchHistoryStoreProvider.get()
        waitFor { runBlocking { history.observeHistory().first() }.any { it.query == "hat" } }
        box.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        waitFor { "hat" in activity.viewModel.uiState.getRecentKeywords().orEmpty() }
    }

    // The server's related keywords follow the results; a tap searches the keyword instead. The
    // tap and each shown list are tracked with the shown keywords and the search's test group.
    @Test
    fun aRelatedKeywordIsSearched() {
        stub.search.relatedKeywords["scarf"] = listOf("silk", "hat")
        stub.search.relatedKeywords["hat"] = listOf("wool")
        stub.search.gspVar = "B"
        val activity = openScarfSearch()
        val events = trackedEvents(activity.viewModel, "ga4Tracker")
        waitFor { node(activity.window.decorView, "hat") != null }
        click(activity.window.decorView, "hat")
        waitFor { activity.viewModel.uiState.events.map { it.name } == listOf("Wool hat") }
        assertEquals("hat", activity.viewModel.uiState.getCondition().query)
        waitFor { node(activity.window.decorView, "wool") != null }
        val click = listOf("click_label" setTo "hat", "event_gp1" setTo "silk,hat", "click_position" setTo "1", "search_keyword" setTo "scarf", "ab_test" setTo "B")
        assertEquals(1, events.count { it.parameters == click })
        waitFor { events.any { it.parameters == listOf("event_gp1" setTo "wool", "search_keyword" setTo "hat", "ab_test" setTo "B") } }
    }

    // The official-shop section's sheet turns its filter on, as the filter's tracked select.
    @Test
    fun theOfficialShopSheetTurnsItsFilterOn() {
        val activity = openScarfSearch()
        val events = trackedEvents(activity.viewModel, "ga4Tracker")
        click(activity.window.decorView, "公式ショップ")
        waitFor { ShadowDialog.getLatestDialog() != null }
        click(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.shop_filter_official))
        waitFor { activity.viewModel.uiState.getCondition().officialShopFilter == CategoryFilter.OFFICIAL_ONLY }
        assertEquals(listOf("click_search_result_filter_select"), events.map { it.label }.filter { it.startsWith("click_search_result_filter") })
    }

    // Signed in, the unsaved condition heads the list with the save row; its sheet saves it (its
    // filters too) with the chosen notification frequency, tells so, and the row goes away.
    @Test
    fun theSaveRowSavesTheCondition() {
        val activity = openScarfSearch(SearchCondition(query = "scarf", maxPrice = 2000))
        click(activity.window.decorView, activity.getString(R.string.TXT130_KEEP_THIS_CONDITION))
        waitFor { ShadowDialog.getLatestDialog() != null }
        click(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(2131953120))
        waitFor { stub.savedSearches.searches.isNotEmpty() }
        assertEquals(listOf(SavedSearch(1, "scarf", 1, mapOf("max" to 2000.toBigDecimal()))), stub.savedSearches.searches)
        waitFor { node(activity.window.decorView, activity.getString(R.string.search_save)) != null }
        waitFor { node(activity.window.decorView, activity.getString(R.string.TXT130_KEEP_THIS_CONDITION)) == null }
        // The check the screen makes on its next resume finds it among the saved searches, filters included.
        assertTrue(runBlocking { activity.searchConditionStore.isSearchConditionSaved(activity.viewModel.uiState.getCondition()) }.getOrThrow())
    }

    // Signed out, the save row sends the user to registration, for the saved search route.
    @Test
    fun signedOutTheSaveRowOpensRegistration() {
        val activity = openScarfSearch(signedIn = false)
        click(activity.window.decorView, activity.getString(R.string.TXT130_KEEP_THIS_CONDITION))
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(StartRegistrationActivity::class.java.name, started.component?.className)
        assertEquals(ScreenType.SaveSearchCondition, started.getSerializableExtra("route"))
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    // With 30 searches saved, saving offers to replace the last one; confirming replaces it.
    @Test
    fun atTheLimitSavingReplacesTheLastSavedSearch() {
        stub.savedSearches.searches += (1L..30L).map { SavedSearch(it, "q$it", 0) }
        val activity = openScarfSearch()
        click(activity.window.decorView, activity.getString(R.string.TXT130_KEEP_THIS_CONDITION))
        waitFor { ShadowDialog.getLatestDialog() != null }
        click(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(2131953120))
        waitFor { node(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(2131953124)) != null }
        // The screen's actions take one tap per half second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        click(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(2131953124))
        waitFor { stub.savedSearches.searches.any { it.query == "scarf" } }
        assertEquals((1..29).map { "q$it" } + "scarf", stub.savedSearches.searches.map { it.query })
    }

    // A filter section's tap opens its sheet; the sheet's clear drops the section's filter.
    @Test
    fun aFilterSectionsSheetClearsItsFilter() {
        val intent = SearchResultActivity.SearchResultIntents.createIntent(app, SearchCondition(query = "scarf", brandIds = listOf(5)), SearchType2.KEYWORD)
        val activity = open(intent)
        waitFor { node(activity.window.decorView, "上位のブランド") != null }
        click(activity.window.decorView, "上位のブランド")
        waitFor { ShadowDialog.getLatestDialog() != null }
        click(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.clear))
        waitFor { activity.viewModel.uiState.getCondition().brandIds == null }
        assertEquals("scarf", activity.viewModel.uiState.getCondition().query)
    }

    // The condition section's sheet (the first commit's list) picks item conditions; the results are searched again with them.
    @Test
    fun theConditionSheetFiltersByItemCondition() {
        stub.items[1L] = stub.items[1L]!!.copy(status = ItemStatus.BEST.getId())
        val activity = openScarfSearch()
        click(activity.window.decorView, "商品状態")
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = { ShadowDialog.getLatestDialog().window!!.decorView }
        click(dialog(), activity.getString(R.string.condition_best))
        click(dialog(), "OK")
        waitFor { activity.viewModel.uiState.events.map { it.name } == listOf("Silk scarf") }
        assertEquals(listOf(ItemStatus.BEST), activity.viewModel.uiState.getCondition().itemConditions)
    }

    // A sheet that starts closing (back pressed) and is dragged back up before it is gone stays
    // open: the drag stops the closing animation, and the released sheet settles open; whether the
    // drag scrolls the sheet's list or takes the sheet by its header.
    @Test
    fun aClosingSheetDraggedBackUpByItsListStaysOpen() = dragClosingSheetBackUp(app.getString(R.string.condition_best))

    @Test
    fun aClosingSheetDraggedBackUpByItsHeaderStaysOpen() = dragClosingSheetBackUp(app.getString(R.string.category_frag_search_hint))

    /** Drags the closing condition sheet back up at the height of [grab], then checks that it settles open. */
    private fun dragClosingSheetBackUp(grab: String) {
        // One frame a 16 ms step, so that the drag lands while the sheet is still closing.
        pauseMainScreenFrames()
        val activity = openScarfSearch()
        click(activity.window.decorView, "商品状態")
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        val bounds = { text: String -> node(dialog.window!!.decorView, text)?.boundsInWindow }
        waitFor { bounds("OK") != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val open = bounds("OK")!!.top
        val grabbed = bounds(grab)!!.center.y
        dialog.onBackPressed()
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        val shift = bounds(grab)!!.center.y - grabbed
        assertTrue(shift > 100f)
        // Down on the closing sheet and up past where it was open within one frame, then released.
        val touch = { action: Int, time: Long, y: Float ->
            val window = dialog.window!!.decorView
            window.dispatchTouchEvent(MotionEvent.obtain(0L, time, action, window.width / 2f, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(MotionEvent.ACTION_DOWN, 0L, grabbed + shift)
        touch(MotionEvent.ACTION_MOVE, 5L, grabbed + shift - 20f)
        touch(MotionEvent.ACTION_MOVE, 10L, grabbed - 20f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        touch(MotionEvent.ACTION_UP, 30L, grabbed - 20f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertTrue(dialog.isShowing)
        assertEquals(open, bounds("OK")!!.top, 1f)
    }

    // The category section's sheet opens the category picker; the picked category is searched.
    @Test
    fun theCategorySheetsPickerFiltersByThePickedCategory() {
        stub.categoryMaster.categories += listOf(CategoryMasterEndpoints.Category(1, "Women"),
            CategoryMasterEndpoints.Category(11, "Tops", parentId = 1), CategoryMasterEndpoints.Category(111, "T-shirts", parentId = 11, grandParentId = 1))
        val activity = openScarfSearch()
        click(activity.window.decorView, "カテゴリ")
        waitFor { ShadowDialog.getLatestDialog() != null }
        click(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.msg_append))
        waitFor { activity.page<SelectRootCategoryViewModel>(0)?.uiState?.categories?.size == 1 }
        activity.page<SelectRootCategoryViewModel>(0)!!.run { onRootCategoryClick(uiState.categories.single()) }
        waitFor { activity.page<CategorySizeViewModel>(1)?.uiState?.categories?.value?.size == 1 }
        activity.page<CategorySizeViewModel>(1)!!.run { onCategoryClick(uiState.categories.value.single()) }
        waitFor { activity.page<CategorySizeViewModel>(2)?.uiState?.categories?.value?.size == 1 }
        // Each page names the categories entered.
        assertEquals(listOf("Women", "Women > Tops"), listOf(activity.page<CategorySizeViewModel>(1)!!.uiState.categoryName.value,
            activity.page<CategorySizeViewModel>(2)!!.uiState.categoryPath.value))
        activity.page<CategorySizeViewModel>(2)!!.run { onCategoryClick(uiState.categories.value.single()) }
        waitFor { activity.viewModel.uiState.getCondition().categoryIds == listOf(111) }
        assertEquals("scarf", activity.viewModel.uiState.getCondition().query)
    }

    // The brand section's sheet opens the brand search; the picked brand is searched.
    @Test
    fun theBrandSheetsPickerFiltersByThePickedBrand() {
        stub.favoriteBrands.brandNames[3] = "Acme"
        val activity = openScarfSearch()
        click(activity.window.decorView, "上位のブランド")
        waitFor { ShadowDialog.getLatestDialog() != null }
        click(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.msg_13770897516212397143))
        waitFor { hostedViewModel<BrandSearchHost>(activity)?.uiState?.brandList?.isNotEmpty() == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        clickInAnyWindow("Acme")
        waitFor { activity.viewModel.uiState.getCondition().brandIds == listOf(3) }
    }

    // The brand section's sheet is the first commit's list of the matching items' brands (the search's enhanced
    // filter); the checked brand is searched, tracked as the filter's select with its name.
    @Test
    fun theBrandSheetListsTheResultsBrands() {
        stub.favoriteBrands.brandNames[3] = "Acme"
        stub.favoriteBrands.brandNames[4] = "Bolt"
        stub.search.brands[1L] = 3
        stub.search.brands[3L] = 4
        val activity = openScarfSearch()
        waitFor { activity.viewModel.uiState.getBrands() != null }
        val events = trackedEvents(activity.viewModel, "ga4Tracker")
        click(activity.window.decorView, "上位のブランド")
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = { ShadowDialog.getLatestDialog().window!!.decorView }
        waitFor { node(dialog(), "Acme") != null }
        assertEquals(listOf("Bolt", "Acme"), texts(allSemanticsNodes(dialog())).filter { it in setOf("Acme", "Bolt") }.distinct())
        click(dialog(), "Acme")
        click(dialog(), "OK")
        waitFor { activity.viewModel.uiState.events.map { it.name } == listOf("Silk scarf") }
        assertEquals(listOf(3), activity.viewModel.uiState.getCondition().brandIds)
        assertTrue(events.single { it.label == "click_search_result_filter_select" }.parameters.contains("search_brand" setTo "Acme"))
    }

    // The size section's sheet, for a search in one category, picks sizes of one of its size groups.
    @Test
    fun theSizeSheetPicksSizesOfTheCategorysGroup() {
        stub.categoryMaster.categories += CategoryMasterEndpoints.Category(111, "T-shirts", parentId = 11, grandParentId = 1, sizeGroupId = 5)
        stub.categoryMaster.sizeGroups += CategoryMasterEndpoints.SizeGroup(5, "Tops", mapOf("Size" to listOf(51 to "S", 52 to "M")))
        val activity = open(SearchResultActivity.SearchResultIntents.createIntent(app, SearchCondition(query = "scarf", categoryIds = listOf(111)), SearchType2.KEYWORD))
        waitFor { node(activity.window.decorView, "サイズ") != null }
        click(activity.window.decorView, "サイズ")
        waitFor { ShadowDialog.getLatestDialog() != null }
        click(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.search_detail_size))
        waitFor { runCatching { clickInAnyWindow(activity.getString(R.string.label_size_with_group, "Tops")) }.isSuccess }
        waitFor { activity.sizes()?.uiState?.loadState == LoadStatus.Loaded }
        activity.sizes()!!.run { onSizeCheckedChange(uiState.items[1], true); onEnterButtonClick() }
        waitFor { activity.viewModel.uiState.getCondition().sizeIds == listOf(52) }
        assertEquals(listOf(5, 111), listOf(activity.viewModel.uiState.getCondition().sizeGroupId, activity.viewModel.uiState.getCondition().categoryIds?.single()))
    }

    /** The size dialog's view model, in the store of its page owner. */
    private fun SearchResultActivity.sizes() = hostedViewModel<SelectMultipleSizesViewModel>(this)

    /** The view model that the category picker's page [page] made, once it is there. */
    private inline fun <reified T : ViewModel> SearchResultActivity.page(page: Int): T? = runCatching {
        val store = ViewModelProvider(this)[SavedStateViewModel::class.java].getOrCreateHolder(page.toString())
        ViewModelProvider(store, object : ViewModelProvider.Factory {})[T::class.java]
    }.getOrNull()

    // The anonymous-shipping section has no sheet: its tap turns the filter on, and off again.
    @Test
    fun theAnonymousShippingSectionTogglesItsFilter() {
        stub.items[3L] = stub.items[3L]!!.copy(anonymousShipping = true)
        val activity = openScarfSearch()
        click(activity.window.decorView, "匿名配送")
        waitFor { activity.viewModel.uiState.events.map { it.name } == listOf("Cotton scarf") }
        assertEquals(null, ShadowDialog.getLatestDialog())
        // The screen's actions take one tap per half second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        click(activity.window.decorView, "匿名配送")
        waitFor { activity.viewModel.uiState.events.size == 2 }
        assertEquals(null, activity.viewModel.uiState.getCondition().anonymousShipping)
    }

    // An item deleted on another screen leaves the results: the list is loaded again.
    @Test
    fun aDeletedItemLeavesTheResults() {
        val activity = openScarfSearch()
        waitFor { activity.viewModel.uiState.events.size == 2 }
        stub.items.remove(3L)
        activity.busEventRepository.send(EditEvent.DeleteItem(3L))
        waitFor { activity.viewModel.uiState.events.map { it.name } == listOf("Silk scarf") }
    }

    // The app bar's detail search button opens the drawer with the detail search on the results'
    // condition; its search applies the condition built there to the results (keeping the keyword)
    // and closes the drawer.
    @Test
    fun theDetailSearchButtonOpensTheDrawer() {
        val activity = openScarfSearch()
        val button = { node: SemanticsNode -> activity.getString(2131953159) in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        val drawer = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.PaneTitle) != null }
        clickNode(allSemanticsNodes(activity.window.decorView), button)
        waitFor { allSemanticsNodes(activity.window.decorView).any(drawer) }
        val detail = hostedViewModel<DetailSearchViewModel>(activity)!!
        assertEquals("scarf", detail.uiState.keywordState.text.toString())
        detail.uiState.getPriceColor().setTextAndPlaceCursorAtEnd("800")
        detail.onSearchButtonClick()
        waitFor { activity.viewModel.uiState.events.map { it.name } == listOf("Cotton scarf") }
        assertEquals(800, activity.viewModel.uiState.getCondition().maxPrice)
        assertEquals("scarf", activity.viewModel.uiState.getCondition().query)
        waitFor { allSemanticsNodes(activity.window.decorView).none(drawer) }
    }

    // The drawer's category row opens the category picker, whose last page checks several
    // children; its finish puts both in the detail search, whose search filters by both.
    @Test
    fun theDrawersCategoryPickerPicksSeveralChildren() {
        stub.categoryMaster.categories += listOf(CategoryMasterEndpoints.Category(1, "Women"), CategoryMasterEndpoints.Category(11, "Tops", parentId = 1)) +
            listOf(111 to "T-shirts", 112 to "Shirts", 113 to "Blouses").map { (id, name) -> CategoryMasterEndpoints.Category(id, name, parentId = 11, grandParentId = 1) }
        val activity = openScarfSearch()
        val button = { node: SemanticsNode -> activity.getString(2131953159) in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        clickNode(allSemanticsNodes(activity.window.decorView), button)
        waitFor { runCatching { clickInAnyWindow(activity.getString(R.string.search_detail_category)) }.isSuccess }
        waitFor { runCatching { clickInAnyWindow("Women") }.isSuccess }
        waitFor { runCatching { clickInAnyWindow("Tops") }.isSuccess }
        waitFor { runCatching { clickInAnyWindow("T-shirts") }.isSuccess }
        clickInAnyWindow("Shirts")
        waitFor { runCatching { clickInAnyWindow(activity.getString(R.string.finish_searching)) }.isSuccess }
        waitFor { node(activity.window.decorView, "T-shirts, Shirts") != null }
        click(activity.window.decorView, activity.getString(2131953141))
        waitFor { activity.viewModel.uiState.getCondition().categoryIds == listOf(111, 112) }
    }

    // A result's heart likes the item on the server and shows it liked.
    @Test
    fun aResultsHeartLikesTheItem() {
        val activity = openScarfSearch()
        val heart = { node: SemanticsNode -> activity.getString(R.string.content_description_not_liked) in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        waitFor { allSemanticsNodes(activity.window.decorView).count(heart) == 2 }
        clickNode(allSemanticsNodes(activity.window.decorView), heart)
        waitFor { stub.likes.isNotEmpty() }
        val liked = activity.viewModel.uiState.events.single { it.isLiked }
        assertEquals(setOf(liked.itemId), stub.likes)
    }

    // An item liked in its detail, opened from the results, shows liked in the results on return.
    @Test
    fun anItemLikedInItsDetailShowsLikedInTheResults() {
        val activity = openScarfSearch()
        val card = { node: SemanticsNode -> "Silk scarf" in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        waitFor { allSemanticsNodes(activity.window.decorView).any(card) }
        clickNode(allSemanticsNodes(activity.window.decorView), card)
        val detail = Robolectric.buildActivity(ItemDetailActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        waitFor { detail.viewModel.getItem() != null }
        ItemDetailLikeClickListener(detail).onClick(detail.binding.orderView)
        waitFor { stub.likes == setOf(1L) }
        waitFor { activity.viewModel.uiState.events.single { it.itemId == 1L }.isLiked }
    }

    private fun openScarfSearch(condition: SearchCondition = SearchCondition(query = "scarf"), signedIn: Boolean = true): SearchResultActivity {
        if (signedIn) (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
        val intent = SearchResultActivity.SearchResultIntents.createIntent(app, condition, SearchType2.KEYWORD)
        val activity = open(intent)
        waitFor { node(activity.window.decorView, activity.getString(R.string.TXT130_KEEP_THIS_CONDITION)) != null }
        return activity
    }

    private fun node(view: View, text: String) = allSemanticsNodes(view).firstOrNull { text in texts(it) }

    private fun click(view: View, text: String) = node(view, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
}
