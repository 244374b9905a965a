/*
 * Routes every OutletAction from the outlet screen to the view model. Most branches log an
 * analytics event tagged with the current tab's name and the user id, then push a navigation event
 * through uiEvents. Positions sent to analytics are the zero-based indices plus one. A like toggle
 * updates local state at once and posts the change in a coroutine, while a logged-out user is sent
 * to registration instead. A category click either opens a search deep link or fills the selection
 * dialog state, and a later SubCategoryClicked resets that state.
 */
package app.outlet

import analytics.CategoryClickEvent
import analytics.CategoryListClickEvent
import analytics.ClickOutletTabMiddleBanner
import analytics.OutletPickupBrandClickEvent
import analytics.OutletPickupBrandViewAllEvent
import analytics.OutletSaleCategorySelect
import analytics.ThemeSearchItemsEvent
import analytics.ThemeSearchViewAllEvent
import analytics.TopBannerEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.itemdetail.ItemId
import app.outlet3.toName

class OutletActionHandler(
    private val viewModel: OutletViewModel,
) : (OutletAction) -> Unit {

    override fun invoke(action: OutletAction) {
        when (action) {
            is OutletAction.ReloadRequested -> {
                // A reload re-applies the like state for the current tab, passing false as the
                // second argument.
                viewModel.updateLikeState(viewModel.getCurrentTab(), false)
            }

            is OutletAction.BannerClicked -> {
                val bannerIndex = action.index
                val banner = action.banner
                // run makes the view model the receiver, so ga4Tracker, userRegistry, uiEvents and
                // getCurrentTab resolve against it.
                viewModel.run {
                    // The click is tracked before the URL is checked, so a banner with no url is
                    // still logged but opens nothing.
                    ga4Tracker.trackEvent(
                        TopBannerEvent(
                            getCurrentTab().toName(),
                            banner.id,
                            bannerIndex + 1,
                            userRegistry.userId
                        )
                    )
                    // trySend returns without suspending, and its result is not checked here.
                    banner.url?.let {
                        uiEvents.trySend(OutletScreenEvent.OpenUrl(it, banner.isOpenWithExternalBrowser))
                    }
                }
            }


            is OutletAction.BannerImpressed -> {

                // Follows the same sequence as BannerClicked, but logs a
                // ClickOutletTabMiddleBanner event with the index shifted to one-based.
                viewModel.run {
                    ga4Tracker.trackEvent(
                        ClickOutletTabMiddleBanner(
                            pageType = getCurrentTab().toName(),
                            eventGp1 = action.banner.id,
                            clickPosition = action.index + 1,
                            userId = userRegistry.userId
                        )
                    )
                    action.banner.url?.let {
                        uiEvents.trySend(
                            OutletScreenEvent.OpenUrl(
                                it,
                                action.banner.isOpenWithExternalBrowser
                            )
                        )
                    }
                }
            }


            is OutletAction.SearchOpened -> {
                viewModel.run {
                    // The view-all event is logged first; the assignment below then points the
                    // brand list state at the current tab.
                    ga4Tracker.trackEvent(
                        OutletPickupBrandViewAllEvent(
                            pageType = getCurrentTab().toName(),
                            customerId = userRegistry.userId,
                        )
                    )
                    // Opens the brand dialog on the current tab's pickup brands.
                    viewModel.uiState.pickupBrandList = viewModel.getCurrentTab()
                }
            }

            is OutletAction.BrandClicked -> {
                val position = action.position
                val brand = action.brand
                viewModel.run {
                    ga4Tracker.trackEvent(
                        OutletPickupBrandClickEvent(
                            pageType = getCurrentTab().toName(),
                            brandId = brand.id,
                            brandName = brand.name,
                            clickPosition = position + 1,
                            userId = userRegistry.userId,
                        )
                    )
                    // Brand links always open with opensExternalBrowser set to false, and
                    // brand.url is passed without the null check used for banner urls.
                    uiEvents.trySend(
                        OutletScreenEvent.OpenUrl(
                            url = brand.url,
                            opensExternalBrowser = false
                        )
                    )
                }
            }

            is OutletAction.ThemeSearchClicked -> {
                val themeIndex = action.index
                val item = action.item

                viewModel.run {
                    ga4Tracker.trackEvent(
                        ThemeSearchViewAllEvent(
                            pageType = getCurrentTab().toName(),
                            gp2 = item.id,
                            themeName = item.title,
                            clickPosition = themeIndex + 1,
                            userId = userRegistry.userId,
                        )
                    )
                    // Theme links open in-app as well, after the theme's one-based position is
                    // logged.
                    uiEvents.trySend(OutletScreenEvent.OpenUrl(item.url, false))
                }
            }


            is OutletAction.ItemAction -> {
                // Both indices are zero-based. For example, the third item of the second theme row
                // is logged as clickPosition 2 and gp3 3.
                val rowPosition = action.sectionIndex
                val colPosition = action.itemIndex
                val theme = action.theme
                val items = action.item

                viewModel.run {
                    ga4Tracker.trackEvent(
                        ThemeSearchItemsEvent(
                            pageType = getCurrentTab().toName(),
                            gp2 = theme.id,
                            themeName = theme.title,
                            clickPosition = rowPosition + 1,
                            gp3 = colPosition + 1,
                            itemId = items.itemId,
                            userId = userRegistry.userId,
                            discount = items.discount,
                        )
                    )
                    // Opens item detail by the item's id rather than through a URL.
                    uiEvents.trySend(OutletScreenEvent.OpenItemDetail(items.itemId))
                }
            }

            is OutletAction.ItemChecked -> {
                val items = action.item
                val value = action.checked

                viewModel.run {
                    // The branch acts only when the requested state differs from the item's
                    // current isLiked, so a toggle to the value the item already has does nothing.
                    if (items.isLiked != value) {
                        if (userRegistry.isLoggedIn) {
                            // Local like state changes before the post starts, so the UI updates
                            // at once. PostLikeCoroutine runs in viewModelScope, which ties it to
                            // the view model's lifetime.
                            updateItemLikeState(value, ItemId(items.itemId))
                            viewModelScope.launch {
                                PostLikeCoroutine(viewModel, items, value).run()
                            }
                        } else {
                            // A logged-out user gets no local change; only the registration screen
                            // is requested.
                            uiEvents.trySend(OutletScreenEvent.OpenRegistration)
                        }
                    }
                }
            }

            is OutletAction.CategoryClicked -> {
                val items = action.category
                viewModel.run {
                    ga4Tracker.trackEvent(
                        CategoryClickEvent(
                            userCode = userRegistry.userId,
                            pageType = getCurrentTab().toName(),
                            title = items.title
                        )
                    )
                    // categoryIds is checked at runtime. A String is placed straight into the
                    // search deep link.
                    val searchQuery = items.categoryIds
                    if (searchQuery is String) {
                        uiEvents.trySend(
                            OutletScreenEvent.OpenUrl(
                                url = String.format(
                                    "exampleapp://search?q=Example+Store&business_types=9&category_ids=%s",
                                    searchQuery
                                ),
                                opensExternalBrowser = false
                            )
                        )
                    } else {
                        // Any value that is not a String is cast to a function returning
                        // subcategories, so it must be one. The dialog state pairs the category
                        // title with that list, and then a screen view for the selection dialog is
                        // logged.
                        @Suppress("UNCHECKED_CAST")
                        uiState.selectionDialog.value =
                            items.title to (items.categoryIds as () -> List<GridItem.SubCategory>).invoke()
                        ga4Tracker.showScreen(
                            OutletSaleCategorySelect(
                                userId = userRegistry.userId,
                                pageType = getCurrentTab().toName(),
                                dialogTitle = items.title
                            )
                        )
                    }
                }
            }

            is OutletAction.SubCategoryClicked -> {
                // Handles a pick inside the selection dialog opened by CategoryClicked.
                val sub = action.category
                viewModel.run {
                    ga4Tracker.trackEvent(
                        CategoryListClickEvent(
                            userCode = userRegistry.userId,
                            pageType = getCurrentTab().toName(),
                            title = sub.title,
                        )
                    )
                    // The dialog state is reset to null before the search link for the
                    // subcategory's ids is sent.
                    uiState.selectionDialog.value = null
                    uiEvents.trySend(
                        OutletScreenEvent.OpenUrl(
                            url = String.format(
                                "exampleapp://search?q=Example+Store&business_types=9&category_ids=%s",
                                sub.categoryIds,
                            ),
                            opensExternalBrowser = false,
                        )
                    )
                }
            }
        }
    }
}
