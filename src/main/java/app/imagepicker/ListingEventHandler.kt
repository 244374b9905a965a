/*
 * Dispatches each ListingAction from the listing edit screen through the bound
 * ListingEditFragment. Most branches first call clearFocus. They then do one of three things: act
 * on the fragment's ListingViewModel (trackers, state updates, events passed to eventChannel's t,
 * jobs launched in viewModelScope), call the KatabanSearchViewModel taken from
 * katabanSearchViewModelLazy, or show a dialog tied to the fragment. Web pages are built from
 * supportBaseUrl or webBaseUrl of the current server environment plus a fixed path. Submit and
 * draft save go ahead only for a logged-in user and otherwise open registration. An action that
 * matches no branch throws NoWhenBranchMatchedException.
 */
package app.imagepicker

import G1.K_2
import analytics.ClickEvent
import analytics.GoogleAnalyticsTracker
import analytics.KarteTracker
import analytics.SalesCommissionFaqEvent
import app.host.config.HostType
import app.listing2.ListingViewModel
import app.listing2.ListingEvent
import app.listing2.PrepareSubmitJob
import app.listing2.SizeSelectionJob
import app.feed2.SearchMode
import app.dialog.CarriageSelectDialog
import app.dialog.PrefectureDialogFragment
import app.dialog.SelectDeliveryDateDialog
import app.dialog.SelectDeliveryMethodDialog
import app.dialog.SelectPurchaseRequestDialogFragment
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.listing.ListingAction
import registration.RegistrationSource
import app.messaging.UiString
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class ListingEventHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) :
    FunctionReferenceImpl(
        arity,
        boundReceiver,
        owner,
        name,
        signature,
        flags
    ),
    Function1<ListingAction, Unit> {
    /**
     * Branches are tested in order. Actions that carry data are matched with is and singleton
     * actions with ==, so each call runs at most one branch.
     */
    override fun invoke(p1: ListingAction) {
        // The receiver must be a ListingEditFragment; any other bound object fails this cast
        // before any action is handled.
        var listingEditFragment: ListingEditFragment =
            (this.receiver as ListingEditFragment)
        when {
            // A photo slot was tapped. An index below the current photo count replaces an existing
            // photo, and any higher index counts as a new photo.
            p1 is ListingAction.ThumbnailClickAction -> {
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                val index: Int = p1.index
                // Negative indices are dropped before any tracking or event.
                if (index < 0) {
                    return
                }
                val itemListState = viewModel.uiState.itemListState
                // Example with 3 photos: index 2 gives true (a replacement) and index 3 gives
                // false (a new photo).
                val isModifying = (0 <= index) && index < itemListState.items.size
                val karteTracker: KarteTracker = viewModel.karteTracker
                val googleAnalyticsTracker: GoogleAnalyticsTracker = viewModel.googleAnalyticsTracker

                when {
                    isModifying -> {
                        // Trackers receive a 1-based position, so index 0 is reported as 1.
                        val position: Int = index + 1
                        googleAnalyticsTracker.onItem(ClickEvent.ClickExhibitSelectPhoto(position))
                        karteTracker.trackSelectPhoto(position)
                    }
                    else -> {
                        googleAnalyticsTracker.onItem(ClickEvent.ClickExhibitSelectPhotoNew)
                        karteTracker.trackSelectPhotoNew()
                    }
                }
                // Worked example with 3 photos: a replacement gives 11 - 3 = 8 and a new photo
                // gives 10 - 3 = 7.
                val size: Int = viewModel.uiState.itemListState.items.size
                // replacing an existing photo leaves one more free slot than adding a new one
                val remaining: Int = if (isModifying) (11 - size) else (10 - size)
                val event: ListingEvent.ThumbnailUpdated =
                    ListingEvent.ThumbnailUpdated(index, remaining, isModifying)
                // The tapped index, the computed count and the replacement flag are passed
                // together as a ThumbnailUpdated event to eventChannel's t.
                viewModel.eventChannel.t(event)
            }
            // A barcode scan for a new item is tracked with the "new" label, and then the server
            // environment decides which event is passed on.
            p1 == ListingAction.BarcodeScanNewClick -> {
                listingEditFragment.clearFocus()
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                val clickEvent: ClickEvent.ClickExhibitBarcodeScan =
                    ClickEvent.ClickExhibitBarcodeScan("new")
                viewModel.googleAnalyticsTracker.onItem(clickEvent)
                viewModel.karteTracker.trackBarcodeScanNew()
                // The environments are compared by name, so this is true only when devServerEnv's
                // name equals the name of HostType.Development.
                val isDev: Boolean =
                    viewModel.serverEnvRepository.current().hostEnv.devServerEnv.name == HostType.Development.name
                val channel = viewModel.eventChannel
                when {
                    // In that environment ShowSaveDialog is passed instead of a confirmation.
                    isDev -> {
                        channel.t(ListingEvent.ShowSaveDialog)
                    }
                    else -> {
                        // isAdding is true when no photos exist yet. ShowConfirmation takes false
                        // first here and true first in the update branch, with this flag second in
                        // both.
                        val isAdding: Boolean =
                            viewModel.uiState.itemListState.items.isEmpty()
                        val event: ListingEvent.ShowConfirmation =
                            ListingEvent.ShowConfirmation(false, isAdding)
                        channel.t(event)
                    }
                }
            }
            // Tracks the help click and opens a page under supportBaseUrl through an OpenWebView
            // event.
            p1 == ListingAction.BarcodeHelpClick -> {
                listingEditFragment.clearFocus()
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                viewModel.googleAnalyticsTracker.onItem(ClickEvent.ClickExhibitBarcodeHelp)
                viewModel.karteTracker.trackBarcodeHelp()
                var url: String = viewModel.serverEnvRepository.current().hostEnv.supportBaseUrl + "/13531"
                // The first argument here is the same one used for the delivery method guide and
                // the help page below.
                val event: ListingEvent.OpenWebView =
                    ListingEvent.OpenWebView(2131952096, url)
                viewModel.eventChannel.t(event)
            }
            // Same flow as the new-scan branch. It differs only in the "update" label, the update
            // tracker call and true as ShowConfirmation's first argument.
            p1 == ListingAction.BarcodeScanUpdateClick -> {
                listingEditFragment.clearFocus()
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                val clickEvent: ClickEvent.ClickExhibitBarcodeScan =
                    ClickEvent.ClickExhibitBarcodeScan("update")
                viewModel.googleAnalyticsTracker.onItem(clickEvent)
                viewModel.karteTracker.trackBarcodeScanUpdate()
                val isDev: Boolean =
                    viewModel.serverEnvRepository.current().hostEnv.devServerEnv.name == HostType.Development.name
                val channel = viewModel.eventChannel
                when {
                    isDev -> {
                        channel.t(ListingEvent.ShowSaveDialog)
                    }
                    else -> {
                        val isAdding: Boolean =
                            viewModel.uiState.itemListState.items.isEmpty()
                        val event: ListingEvent.ShowConfirmation = ListingEvent.ShowConfirmation(true, isAdding)
                        channel.t(event)
                    }
                }
            }
            // This branch and KatabanSearchAgainClick both end in the same onKatabanSearchClick
            // call on the view model from katabanSearchViewModelLazy.
            p1 == ListingAction.KatabanSearchClick -> {
                listingEditFragment.clearFocus()
                val value =
                    listingEditFragment.katabanSearchViewModelLazy.value
                value.onKatabanSearchClick()
            }
            // A scan result carries a catalog item. The steps run in this order: the item is
            // selected in catalogSearch, displayedItems is set, then the mode becomes
            // DetailReadOnlyMode.
            p1 is ListingAction.ResultListingAction -> {
                listingEditFragment.clearFocus()
                val value =
                    listingEditFragment.katabanSearchViewModelLazy.value
                var scanResult = p1
                    .result
                    .catalogItem
                val catalogSearch = value.catalogSearch
                catalogSearch.selectCatalogItem(scanResult)
                val catalogItems = catalogSearch.catalogItems
                // displayedItems receives whatever catalogItems holds after selectCatalogItem has
                // run.
                catalogSearch.displayedItems.value = catalogItems
                catalogSearch.setMode(SearchMode.DetailReadOnlyMode)
            }
            p1 == ListingAction.KatabanSearchAgainClick -> {
                listingEditFragment.clearFocus()
                val value =
                    listingEditFragment.katabanSearchViewModelLazy.value
                value.onKatabanSearchClick()
            }
            // Undoes a catalog selection. It clears the selected item, name and description,
            // resets category, brand and size, calls resetSelections, and finally empties the
            // price.
            p1 == ListingAction.ClearKatabanClick -> {
                listingEditFragment.clearFocus()
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                viewModel.uiState.selectedCatalogItem.value = null
                viewModel.uiState.textFieldsState.updateName("")
                viewModel.uiState.textFieldsState.updateDescription("")
                val filterState = viewModel.uiState.filterState
                filterState.setCategoryIds(0, 0)
                filterState.brandName.value = ""
                // One false value marks both brand and size as unselected. Zero goes to sizeId's
                // k, and the size name becomes the empty string.
                val cleared: Boolean = false
                filterState.isBrandSelected.value = cleared
                filterState.isSizeSelected.value = cleared
                filterState.sizeId.k(0)
                filterState.setSizeName("")
                viewModel.resetSelections()
                // An equal empty K_2 value is given first to priceInputState.updatePrice and then
                // to onPriceChanged, so the view model's own price handling also runs for the
                // cleared price.
                viewModel.uiState.priceInputState.updatePrice(K_2("", 6, 0L))
                viewModel.onPriceChanged(K_2("", 6, 0L))
            }
            // The data inside OpenCategoryAction is not read; the branch only opens category
            // selection.
            p1 is ListingAction.OpenCategoryAction -> {
                listingEditFragment.clearFocus()
                listingEditFragment.getViewModel().openCategorySelection()
            }
            p1 == ListingAction.SelectSizeClick -> {
                listingEditFragment.clearFocus()
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                val categoryId: Int =
                    viewModel.uiState.filterState.categoryId()
                // A categoryId of 0 means no category has been chosen yet. In that case a message
                // event is passed and category selection opens instead of size selection.
                when {
                    categoryId == 0 -> {
                        val event: ListingEvent.ShowMessage = ListingEvent.ShowMessage(
                            UiString.StringRes(2131952520)
                        )
                        viewModel.eventChannel.t(event)
                        viewModel.openCategorySelection()
                    }
                    else -> {
                        // Otherwise size selection runs as a SizeSelectionJob in viewModelScope,
                        // so it is cancelled along with the view model.
                        viewModel.viewModelScope.launch(
                            block = SizeSelectionJob(viewModel, categoryId, null)
                        )
                    }
                }
            }
            p1 == ListingAction.CategoryDetailsClick -> {
                listingEditFragment.clearFocus()
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                val filterState = viewModel.uiState.filterState
                // The state counts as blank only when l gives 0 for both the parent and the child
                // category id and categoryText is empty. Then showCategoryDetails becomes true;
                // otherwise CheckDeliveryIncomplete is passed.
                val isBlank: Boolean =
                    (filterState.parentCategoryId.l() == 0) && (filterState.childCategoryId.l() == 0) && filterState.categoryText()
                        .length == 0
                when {
                    isBlank -> {
                        val featureState = viewModel.uiState.featureState
                        val shown: Boolean = true
                        featureState.showCategoryDetails.value = shown
                    }
                    else -> {
                        val event: ListingEvent.CheckDeliveryIncomplete =
                            ListingEvent.CheckDeliveryIncomplete
                        viewModel.eventChannel.t(event)
                    }
                }
            }
            p1 == ListingAction.SizeHelpClick -> {
                listingEditFragment.clearFocus()
                listingEditFragment.getViewModel()
                    .eventChannel
                    .t(ListingEvent.ShowSizeHelp)
            }
            // Selecting a feature does not call clearFocus. The feature's id goes to
            // selectedFeature's k, the same holder that receives -1 in the kind 0 branch of
            // KatabanSearchClickAction.
            p1 is ListingAction.FeatureListingAction -> {
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                val feature = p1
                    .feature
                val featureState = viewModel.uiState.featureState
                val featureId: Int = feature.id
                featureState.selectedFeature.k(featureId)
            }
            // Shows the carriage dialog on the child fragment manager under
            // CarriageSelectDialog.TAG, the same as when a delivery method is picked with no
            // carriage.
            p1 == ListingAction.CarriageClick -> {
                listingEditFragment.clearFocus()
                CarriageSelectDialog()
                    .show(
                        listingEditFragment.getChildFragmentManager(),
                        CarriageSelectDialog.TAG
                    )
            }
            p1 == ListingAction.DeliveryMethodClick -> {
                listingEditFragment.clearFocus()
                val carriage =
                    listingEditFragment.getViewModel().uiState
                        .carriageState
                        .currentCarriage()
                // The delivery method choice needs a carriage. With none chosen, a toast is shown
                // and the carriage dialog opens instead.
                val showDialogFlag: Boolean = carriage == null
                when {
                    showDialogFlag -> {
                        listingEditFragment.showToast(2131952519)
                        CarriageSelectDialog()
                            .show(
                                listingEditFragment.getChildFragmentManager(),
                                CarriageSelectDialog.TAG
                            )
                    }
                    else -> {
                        val dialog: SelectDeliveryMethodDialog = SelectDeliveryMethodDialog()
                        val bundle: Bundle = Bundle()
                        // The current carriage is passed under the key "carriage", and the
                        // fragment is set as target with request code 1. This dialog uses the
                        // parent fragment manager, while the carriage and area dialogs use the
                        // child manager.
                        bundle.putSerializable("carriage", carriage)
                        dialog.setArguments(bundle)
                        dialog.setTargetFragment(listingEditFragment, 1)
                        dialog.show(
                            listingEditFragment.getParentFragmentManager(),
                            "SelectDeliveryMethodDialogFragment"
                        )
                    }
                }
            }
            p1 == ListingAction.AreaClick -> {
                listingEditFragment.clearFocus()
                PrefectureDialogFragment()
                    .show(
                        listingEditFragment.getChildFragmentManager(),
                        "SelectAreaDialogFragment"
                    )
            }
            // The date dialog and the purchase request dialog follow the same pattern: the
            // fragment is the target with request code 1, and the dialog is shown on the parent
            // fragment manager under its own tag.
            p1 == ListingAction.DeliveryDateClick -> {
                listingEditFragment.clearFocus()
                val dateDialog: SelectDeliveryDateDialog = SelectDeliveryDateDialog()
                dateDialog.setTargetFragment(listingEditFragment, 1)
                dateDialog.show(
                    listingEditFragment.getParentFragmentManager(),
                    "SelectDeliveryDateDialogFragment"
                )
            }
            p1 == ListingAction.PurchaseRequestClick -> {
                listingEditFragment.clearFocus()
                val requestDialog: SelectPurchaseRequestDialogFragment =
                    SelectPurchaseRequestDialogFragment()
                requestDialog.setTargetFragment(listingEditFragment, 1)
                requestDialog.show(
                    listingEditFragment.getParentFragmentManager(),
                    "SelectPurchaseRequestDialogFragment"
                )
            }
            // Each web page branch appends a fixed path to a base URL of the current server
            // environment and passes the result as an OpenWebView event.
            p1 == ListingAction.DeliveryMethodGuideClick -> {
                listingEditFragment.clearFocus()
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                var url: String = viewModel.serverEnvRepository.current().hostEnv.supportBaseUrl + "/guide/first/delivery_method"
                val event: ListingEvent.OpenWebView =
                    ListingEvent.OpenWebView(2131952096, url)
                viewModel.eventChannel.t(event)
            }
            p1 == ListingAction.HelpPageClick -> {
                listingEditFragment.clearFocus()
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                var url: String = (
                        viewModel
                            .serverEnvRepository
                            .current()
                            .hostEnv
                            .supportBaseUrl
                                ) + "/7611"
                var helpUrl: String = url
                val event: ListingEvent.OpenWebView =
                    ListingEvent.OpenWebView(2131952096, helpUrl)
                viewModel.eventChannel.t(event)
            }
            // Unlike the neighbouring web page branches, this one does not call clearFocus. It
            // shares its first OpenWebView argument with SalesCommissionClick.
            p1 == ListingAction.CommissionGuideClick -> {
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                var url: String = viewModel
                    .serverEnvRepository
                    .current()
                    .hostEnv
                    .supportBaseUrl + "/c1q6"
                var guideUrl: String = url
                val event: ListingEvent.OpenWebView =
                    ListingEvent.OpenWebView(2131952102, guideUrl)
                viewModel.eventChannel.t(event)
            }
            p1 == ListingAction.SalesCommissionClick -> {
                listingEditFragment.clearFocus()
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                // This click is reported only through ga4Tracker, not through the two trackers
                // used elsewhere.
                viewModel.ga4Tracker.send(
                    SalesCommissionFaqEvent.SALES_COMMISSION_FAQ
                )
                var commisionUrl: String = (
                        viewModel
                            .serverEnvRepository
                            .current()
                            .hostEnv
                            .supportBaseUrl
                                ) + "/sales-commission/"
                val event: ListingEvent.OpenWebView =
                    ListingEvent.OpenWebView(2131952102, commisionUrl)
                viewModel.eventChannel.t(event)
            }
            p1 == ListingAction.HowToGuideClick -> {
                listingEditFragment.clearFocus()
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                // The how-to and manners guides are built on webBaseUrl, unlike the pages built on
                // supportBaseUrl.
                var url2: String = (
                        viewModel
                            .serverEnvRepository
                            .current()
                            .hostEnv
                            .webBaseUrl
                                ) + "/guide/howto/?sf=1"
                val event: ListingEvent.OpenWebView =
                    ListingEvent.OpenWebView(2131952103, url2)
                viewModel.eventChannel.t(event)
            }
            p1 == ListingAction.MannersGuideClick -> {
                listingEditFragment.clearFocus()
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                var url32: String = (
                        viewModel
                            .serverEnvRepository
                            .current()
                            .hostEnv
                            .webBaseUrl
                                ) + "/guide/manners"
                val event: ListingEvent.OpenWebView =
                    ListingEvent.OpenWebView(2131952127, url32)
                viewModel.eventChannel.t(event)
            }
            p1 == ListingAction.RewardCampaignClick -> {
                listingEditFragment.clearFocus()
                val viewModel: ListingViewModel =
                    listingEditFragment.getViewModel()
                var url42: String = (
                        viewModel
                            .serverEnvRepository
                            .current()
                            .hostEnv
                            .supportBaseUrl
                                ) + "/tag/super_kangen_rcash/"
                val event: ListingEvent.OpenWebView =
                    ListingEvent.OpenWebView(2131952129, url42)
                viewModel.eventChannel.t(event)
            }
            p1 == ListingAction.SubmitClick -> {
                listingEditFragment.clearFocus()
                val userRegistry =
                    listingEditFragment.userRegistry
                // A logged-out user is sent to registration with RegistrationSource.Order, and
                // nothing is launched or saved.
                val isNotReg: Boolean = !userRegistry.isLoggedIn()
                when {
                    isNotReg -> {
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached.
                        val context: Context = listingEditFragment.requireContext()
                        listingEditFragment.startActivity(
                            StartRegistrationActivity.IntentFactory.createIntent(
                                context,
                                RegistrationSource.Order, "fril://post"
                            )
                        )
                    }
                    else -> {
                        var viewModel: ListingViewModel =
                            listingEditFragment.getViewModel()
                        // launch does not wait for PrepareSubmitJob to complete before save is
                        // called with Validate mode.
                        viewModel.viewModelScope.launch(
                            block = PrepareSubmitJob(viewModel, null)
                        )
                        var viewModel2: ListingViewModel =
                            listingEditFragment.getViewModel()
                        val mode: ListingEvent.Save.SaveMode = ListingEvent.Save.SaveMode.Validate
                        viewModel2.save(mode)
                    }
                }
            }
            // Draft save checks login the same way, but it registers with
            // RegistrationSource.SaveDraft, saves in SaveDraft mode and launches no preparation
            // job.
            p1 == ListingAction.SaveDraftClick -> {
                listingEditFragment.clearFocus()
                val userRegistry =
                    listingEditFragment.userRegistry
                val isNotReg: Boolean = !userRegistry.isLoggedIn()
                when {
                    isNotReg -> {
                        val context: Context = listingEditFragment.requireContext()
                        listingEditFragment.startActivity(
                            StartRegistrationActivity.IntentFactory.createIntent(
                                context,
                                RegistrationSource.SaveDraft, "fril://post"
                            )
                        )
                    }
                    else -> {
                        val viewModel: ListingViewModel =
                            listingEditFragment.getViewModel()
                        val mode: ListingEvent.Save.SaveMode = ListingEvent.Save.SaveMode.SaveDraft
                        viewModel.save(mode)
                    }
                }
            }
            else -> {
                // Reached for any action that none of the branches above matches.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
