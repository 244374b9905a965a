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
import model.toName

class OutletActionHandler(
    private val viewModel: OutletViewModel,
) : (OutletAction) -> Unit {

    override fun invoke(action: OutletAction) {
        when (action) {
            is OutletAction.ReloadRequested -> {
                // A reload passes the current tab and false on to updateLikeState.
                viewModel.updateLikeState(viewModel.currentTab, false)
            }

            is OutletAction.BannerClicked -> {
                // The tracked position counts from 1, so the zero-based index has 1 added to it.
                val bannerIndex = action.bannerId()
                val banner = action.banner()
                viewModel.run {
                    ga4Tracker.track(
                        TopBannerEvent(
                            currentTab.toName(),
                            banner.id,
                            bannerIndex + 1,
                            userRegistry.id()
                        )
                    )
                    // A banner with no URL is still tracked but opens nothing.
                    banner.url?.let {
                        uiEvents.emit(OutletScreenEvent.OpenUrl(it, banner.openWithExternalBrowser))
                    }
                }
            }


            is OutletAction.BannerImpressed -> {

                // Impressions are logged with the middle-banner event and, like banner clicks,
                // open the banner's URL when it has one.
                viewModel.run {
                    ga4Tracker.track(
                        event = ClickOutletTabMiddleBanner(
                            category = currentTab.toName(),
                            id = action.banner().id,
                            position_order = action.bannerId() + 1,
                            fid = userRegistry.id()
                        )
                    )
                    action.banner().url?.let {
                        uiEvents.emit(
                            OutletScreenEvent.OpenUrl(
                                it,
                                action.banner().openWithExternalBrowser
                            )
                        )
                    }
                }
            }


            is OutletAction.SearchOpened -> {
                viewModel.run {
                    ga4Tracker.track(
                        event = OutletPickupBrandViewAllEvent(
                            category = currentTab.toName(),
                            fId = userRegistry.id(),
                        )
                    )
                    // Writes the current tab into the tab state.
                    viewModel.uiState.tab.value = viewModel.currentTab
                }
            }

            is OutletAction.BrandClicked -> {
                val position_order = action.brandId()
                val brand = action.brand()
                viewModel.run {
                    ga4Tracker.track(
                        event = OutletPickupBrandClickEvent(
                            category = currentTab.toName(),
                            id = brand.id,
                            brand = brand.name,
                            position_order = position_order + 1,
                            fid = userRegistry.id(),
                        )
                    )
                    // Brand links always open inside the app, never in the external browser.
                    uiEvents.emit(
                        OutletScreenEvent.OpenUrl(
                            url = brand.url,
                            opensExternalBrowser = false
                        )
                    )
                }
            }

            is OutletAction.ThemeSearchClicked -> {
                val themeIndex = action.index()
                val item = action.item()

                viewModel.run {
                    ga4Tracker.track(
                        event = ThemeSearchItemsEvent(
                            category = currentTab.toName(),
                            id = item.id(),
                            item_txt = item.title(),
                            theme1_order = themeIndex + 1,
                            fid = userRegistry.id(),
                        )
                    )
                    // Theme items always open inside the app.
                    uiEvents.emit(OutletScreenEvent.OpenUrl(item.url(), false))
                }
            }


            is OutletAction.ItemAction -> {
                val rowPosition = action.sectionIndex()
                val colPosition = action.itemIndex()
                val theme = action.theme()
                val items = action.item()

                viewModel.run {
                    // Both the row and column positions are sent counting from 1.
                    ga4Tracker.track(
                        event = ThemeSearchViewAllEvent(
                            category = currentTab.toName(),
                            id = theme.id(),
                            item_txt = theme.title(),
                            theme1_order = rowPosition + 1,
                            goods_order = colPosition + 1,
                            item_id = items.itemId(),
                            fid = userRegistry.id(),
                            discount = items.discount(),
                        )
                    )
                    uiEvents.emit(OutletScreenEvent.OpenItemDetail(items.itemId()))
                }
            }

            is OutletAction.ItemChecked -> {
                val items = action.item()
                val value = action.checked()

                viewModel.run {
                    // Nothing happens when the requested state already matches the item's current
                    // like state, so repeated taps send no duplicate saves.
                    if (items.isLiked != value) {
                        // Guests cannot like items; they are sent a login-required event and the
                        // like state is left unchanged.
                        if (userRegistry.isLoggedIn) {
                            // The local like state is updated before the save is launched, so the
                            // UI responds right away and the save runs later in viewModelScope.
                            updateItemLikeState(value, items.itemId())
                            viewModelScope.launch {
                                saveLikeState(items, value)
                            }
                        } else {
                            uiEvents.emit(OutletScreenEvent.OpenRegistration)
                        }
                    }
                }
            }

            is OutletAction.CategoryClicked -> {
                val items = action.category()
                viewModel.run {
                    ga4Tracker.track(
                        event = CategoryClickEvent(
                            fid = userRegistry.id(),
                            discount = currentTab.toName(),
                            gender = items.label
                        )
                    )
                    val searchQuery = items.content
                    // A String content is a category ID that opens search directly; any other
                    // content is treated as a supplier of subcategories, shown in a sub-list.
                    if (searchQuery is String) {
                        uiEvents.emit(
                            OutletScreenEvent.OpenUrl(
                                url = String.format(
                                    "exampleapp://search?q=Example+Store&business_types=9&category_ids=%s",
                                    searchQuery
                                ),
                                opensExternalBrowser = false
                            )
                        )
                    } else {
                        uiState.subCategoryList.value =
                            items.label to (items.content as () -> List<Category.OutletPageItem>).invoke()
                        ga4Tracker.log(
                            OutletSaleCategorySelect(
                                fid = userRegistry.id(),
                                gender = currentTab.toName(),
                                discount = items.label
                            )
                        )
                    }
                }
            }

            is OutletAction.SubCategoryClicked -> {
                val sub = action.category()
                viewModel.run {
                    ga4Tracker.track(
                        event = CategoryListClickEvent(
                            fId = userRegistry.id(),
                            discount = currentTab.toName(),
                            category = sub.label(),
                        )
                    )
                    // The subcategory list is cleared before navigating, so it is gone when the
                    // user comes back.
                    uiState.subCategoryList.value = null
                    uiEvents.emit(
                        OutletScreenEvent.OpenUrl(
                            url = String.format(
                                "exampleapp://search?q=Example+Store&business_types=9&category_ids=%s",
                                sub.id(),
                            ),
                            opensExternalBrowser = false,
                        )
                    )
                }
            }
        }
    }
}
