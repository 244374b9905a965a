/*
 * Turns one-shot listing events from a flow into UI work on the listing edit fragment, such as
 * dialogs, toasts, activity launches, view changes and view model calls. collect() runs in the
 * caller's coroutine and collects the flow only while the lifecycle is at least minState, sending
 * each event through a single when. Nearly every branch reaches into the fragment's viewModel,
 * fragment managers, launchers or binding, so the fragment must be attached when an event arrives,
 * because requireContext and requireActivity throw otherwise. The submit and draft paths call
 * fragment.validateListing first and drop the event when it fails.
 */
package app.imagepicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.common2.ErrorMessages
import app.dialog.ConfirmDialogFragment
import app.dialog.SelectItemStatusDialogFragment
import app.dialog.SizeSelectDialog
import app.listing2.ListingTitleType
import app.listing2.ListingEvent
import logging.Logger
import app.messaging.UiString
import app.messaging.resolve
import app.util.KeyboardUtil
import jp.co.ixralia.fril.ui.barcode.ScanBarcodeActivity
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException

/**
 * Binds one event flow to one fragment: the lifecycleOwner decides when collection runs, and the
 * fragment is where each event is handled.
 */
internal class UiEventCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<ListingEvent>,
    private val fragment: ListingEditFragment
) {
    /**
     * Suspends until the lifecycle is destroyed. Each time the lifecycle falls below minState the
     * collection is cancelled, and a fresh collect starts when the state is reached again, so no
     * handler runs while the UI is below minState.
     */
    suspend fun collect() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
            flow.collect { event ->
                when (event) {
                    is ListingEvent.OpenCameraForPickImage -> {
                        // Delegates to the image slot addressed by event.index, which receives the
                        // event's limit as its maximum.
                        val imageFragment = fragment.imageFragments[event.index]
                        imageFragment.showLimitDialog(
                            max = event.limit,
                            isFromGallery = event.isCamera
                        )
                    }
                    is ListingEvent.OpenGalleryForPickImage -> {
                        // The title goes in as a string resource id wrapped in UiString, so it is
                        // resolved later against a context rather than here.
                        fragment.openWebView(
                            url = event.url,
                            title = UiString.StringRes(event.titleResId)
                        )
                    }
                    is ListingEvent.ActionRequested -> {
                        // Validate and SaveDraft are the only actions handled. Both can end early
                        // through return@collect, which skips the rest of this event but keeps the
                        // flow collecting.
                        when (event.action) {
                            ListingEvent.ActionRequested.Action.Validate -> {
                                // validateListing(false) gates submission; on false nothing below
                                // runs for this event.
                                if (!fragment.validateListing(false)) return@collect
                                val activity = fragment.requireActivity()
                                // Hides the soft keyboard through the window's decor view before
                                // submission; if the activity has no window, null is passed.
                                KeyboardUtil.hideKeyboard(activity, activity.window?.decorView)
                                // Submission needs a chosen item status; with itemStatus null the
                                // event ends here without any message.
                                val itemStatusId = fragment.viewModel.uiState.itemInfo.itemStatus?.id
                                itemStatusId?.let {
                                    fragment.viewModel.apply {
                                        // apply makes the view model the receiver so
                                        // viewModelScope resolves to its scope, which means the
                                        // submission is tied to the view model rather than to this
                                        // lifecycle-bound collector.
                                        viewModelScope.submitLoading(itemStatusId)
                                    }
                                }
                            }
                            ListingEvent.ActionRequested.Action.SaveDraft -> {
                                // Set before the mode check. Only the catalog-selection branch
                                // resets it to false, so the other early exits leave it true.
                                fragment.viewModel.isSaveDraftClicked = true
                                // screenMode picks the save path: EditItem confirms through a
                                // dialog, AddItem and EditLocalDraft save locally, EditRemoteDraft
                                // saves remotely, and any other mode does nothing.
                                when (fragment.viewModel.screenMode) {
                                    ListingTitleType.EditItem -> {
                                        // Draft saves validate with true, unlike the Validate
                                        // action, which passes false.
                                        if (!fragment.validateListing(true)) return@collect
                                        // The save is left to ConfirmClickListener and runs only
                                        // if the positive button is pressed; the negative button
                                        // has no listener and just closes the dialog.
                                        AlertDialog.Builder(
                                            fragment.requireContext(),
                                            R.style.YudoDialogTheme
                                        )
                                            .setTitle(R.string.save_to_draft_alert_title)
                                            .setMessage(R.string.save_to_draft_alert_message)
                                            .setPositiveButton(
                                                R.string.name_save_to_draft_button,
                                                ConfirmClickListener(fragment)
                                            )
                                            .setNegativeButton(R.string.dialog_cancel, null)
                                            .show()
                                    }
                                    ListingTitleType.AddItem,
                                    ListingTitleType.EditLocalDraft -> {
                                        // A pending catalog selection blocks local drafts: the
                                        // user gets a confirm dialog instead, nothing is saved,
                                        // and the save-draft flag is cleared again.
                                        if (fragment.viewModel.uiState.selection != null) {
                                            val context: Context = fragment.requireContext()
                                            val builder: ConfirmDialogFragment.Builder =
                                                ConfirmDialogFragment.Builder(context)
                                            builder.title = context.getString(R.string.catalog_cannot_save_draft_alert_title)
                                            builder.message = context.getString(R.string.catalog_cannot_save_draft_alert_message)
                                            builder.setConfirmButtonText(R.string.dialog_confirm)
                                            builder.cancelButtonText = context.getString(R.string.dialog_cancel)
                                            // Shown in the child fragment manager under a fixed
                                            // tag.
                                            builder.show(
                                                fragment.childFragmentManager,
                                                "confirm_catalog_information_delete"
                                            )
                                            fragment.viewModel.isSaveDraftClicked = false
                                        } else if (fragment.viewModel.uiState.textFields.value.title.isBlank()) {
                                            fragment.showToast(R.string.saveToDraft_hasNoContentToSave)
                                        } else {
                                            // The draft is built from the current view model
                                            // state, the save is tracked, and then saveLocalDraft
                                            // is called on the view model's scope.
                                            val itemDraft =
                                                fragment.viewModel.buildItemDraft()
                                            fragment.viewModel.apply {
                                                karteTracker.trackSaveDraft()
                                                viewModelScope.saveLocalDraft(itemDraft)
                                            }
                                        }
                                    }
                                    ListingTitleType.EditRemoteDraft -> {
                                        // Remote drafts must pass validation first. The draft is
                                        // then built and the price field highlighted before
                                        // saveRemoteDraft is called on viewModelScope.
                                        if (!fragment.validateListing(true)) return@collect
                                        val itemDraft =
                                            fragment.viewModel.buildItemDraft()
                                        fragment.viewModel.uiState.isPriceHighlighted.value = true
                                        fragment.viewModel.apply {
                                            viewModelScope.saveRemoteDraft(itemDraft)
                                        }
                                    }
                                    else -> return@collect
                                }
                            }
                        }
                    }
                    ListingEvent.ShowServerEnvDialog -> {
                        // Not cancelable, so back and outside taps are ignored. Only the change
                        // button, handled by ServerEnvDialogListener, or the confirm button, which
                        // has no listener, closes it.
                        AlertDialog.Builder(fragment.requireContext())
                            .setTitle(R.string.connect_stg_dialog_title)
                            .setMessage(R.string.connect_stg_dialog_message)
                            .setNegativeButton(
                                R.string.connect_stg_dialog_change,
                                ServerEnvDialogListener(fragment)
                            )
                            .setPositiveButton(R.string.dialog_confirm, null)
                            .setCancelable(false)
                            .show()
                    }
                    ListingEvent.ShowInfoDialog -> {
                        // The confirm label is read with getText as a CharSequence, so any styling
                        // in the string resource is kept.
                        AlertDialog.Builder(fragment.requireContext())
                            .setTitle(R.string.edit_item_price_info_dialog_title)
                            .setMessage(R.string.edit_item_price_info_dialog_message)
                            .setPositiveButton(
                                fragment.requireContext().getText(R.string.dialog_confirm),
                                null
                            )
                            .show()
                    }
                    ListingEvent.ShowChoiceDialog -> {
                        // The list order is reload, then save draft. ChoiceClickListener gets both
                        // actions together with the index of the clicked row.
                        val enableFlagAction = EnableFlagAction(fragment = fragment)
                        val reloadAction = ReloadAction(fragment = fragment)
                        AlertDialog.Builder(fragment.requireContext())
                            .setItems(
                                arrayOf(
                                    fragment.getString(R.string.edit_item_reload),
                                    fragment.getString(R.string.edit_item_save_draft)
                                ),
                                ChoiceClickListener(enableFlagAction, reloadAction)
                            )
                            .show()
                    }
                    ListingEvent.ShowDefaultToast -> {
                        // Fixed resource text shown as a long toast.
                        Toast.makeText(
                            fragment.requireContext(),
                            R.string.edit_item_point_message,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                    is ListingEvent.ShowMessage -> {
                        val context = fragment.requireContext()
                        // The UiString message is resolved against the current context when the
                        // toast is shown.
                        Toast.makeText(
                            context,
                            event.message.resolve(context),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is ListingEvent.ShowMessageAndFinish -> {
                        fragment.requireContext().let {
                            Toast.makeText(
                                it,
                                event.message.resolve(it),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // finish() ends the whole host activity, not just this fragment, after the
                        // toast has been shown.
                        fragment.requireActivity().finish()
                    }
                    ListingEvent.ShowItemStatusDialog -> {
                        // The arguments ask for single selection and put null under the
                        // preselected-statuses key, so no status starts selected.
                        SelectItemStatusDialogFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("multiple_selectable", false)
                                putSerializable("selected_statuses", null)
                            }
                        }.show(
                            fragment.childFragmentManager,
                            SelectItemStatusDialogFragment.className
                        )
                    }
                    is ListingEvent.EditPhoto -> {
                        // Passes the image index and both URIs to the photo editor contract; any
                        // result is handled by the callback registered with cropLauncher, not
                        // here.
                        fragment.cropLauncher.launch(
                            PhotoEditorContract.PhotoEditorParams(
                                imageIndex = event.imageIndex,
                                inputUri = event.inputUri,
                                outputUri = event.outputUri
                            )
                        )
                    }
                    is ListingEvent.ConfirmAction -> {
                        // The negative button passes the event's title to
                        // ShowMessageClickListener; the positive button only closes the dialog.
                        AlertDialog.Builder(fragment.requireContext())
                            .setTitle(R.string.confirm_dialog_title)
                            .setMessage(R.string.confirm_dialog_message)
                            .setNegativeButton(
                                R.string.confirm_dialog_negative,
                                ShowMessageClickListener(
                                    fragment = fragment,
                                    title = event.title
                                )
                            )
                            .setPositiveButton(R.string.dialog_confirm, null)
                            .show()
                    }
                    is ListingEvent.OpenBarcodeScan -> {
                        // The scanner is started through galleryLauncher, so its result reaches
                        // that launcher's callback. The two extras carry the event's overwrite and
                        // image-selection flags.
                        fragment.galleryLauncher.launch(
                            Intent(
                                fragment.requireContext(),
                                ScanBarcodeActivity::class.java
                            ).apply {
                                putExtra("is_overwrite", event.isOverwrite)
                                putExtra("is_need_select_image", event.isNeedSelectImage)
                            }
                        )
                    }
                    is ListingEvent.BarcodeUnavailable -> {
                        // A hard-coded message with no buttons; because the dialog stays
                        // cancelable, back or an outside tap closes it.
                        AlertDialog.Builder(fragment.requireContext())
                            .setMessage("開発機環境ではバーコードスキャン機能はご利用いただけません\n本番環境、またはSTG環境でご利用ください")
                            .show()
                    }
                    is ListingEvent.PriceGuideShown -> {
                        // The suggestion is handed to the price suggestion view; its display is
                        // left to setSuggestion.
                        fragment.binding2.priceSuggestion.setSuggestion(event.suggestion)
                    }
                    is ListingEvent.PriceGuideHidden -> {
                        // GONE hides the suggestion view and also frees its layout space.
                        fragment.binding2.priceSuggestion.visibility = View.GONE
                    }
                    is ListingEvent.RequestFailed -> {
                        // Every failure is logged first. HTTP errors then go to
                        // fragment.submitListing, and any other throwable becomes a short toast
                        // whose text ErrorMessages builds.
                        Logger.logError(event.throwable)
                        when (event.throwable) {
                            is HttpException -> {
                                fragment.submitListing()
                            }
                            else -> {
                                val message = ErrorMessages.writeErrorMessage(
                                    fragment.requireContext(),
                                    event.throwable
                                )
                                Toast.makeText(
                                    fragment.requireContext(),
                                    message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    is ListingEvent.ShowWarnings -> {
                        // A null warnings value is treated as no warnings, so the listing is
                        // submitted directly.
                        val warnings = event.warnings
                        if (warnings != null) {
                            warnings.apply {
                                // A WarningDialog already shown under the same tag is dismissed
                                // first, so only one stays open; a null result or another fragment
                                // type under that tag is left alone.
                                fragment.requireFragmentManager().findFragmentByTag("warning_dialog")
                                    .let { if (it is WarningDialog) it.dismiss() }
                                WarningDialog().apply {
                                    // The warning items travel in the arguments, and the fragment
                                    // is set as target with request code 0 so the dialog can reach
                                    // it through targetFragment.
                                    arguments = bundleOf(
                                        "warnings" to warnings.items
                                    )
                                    setTargetFragment(fragment, 0)
                                }.show(fragment.requireFragmentManager(), "warning_dialog")
                            }
                        } else {
                            fragment.submitListing()
                        }
                    }
                    is ListingEvent.ShowSizeSelect -> {
                        // Opens size selection for the event's size group, shown in the child
                        // fragment manager under SizeSelectDialog.tag.
                        SizeSelectDialog.newInstance(
                            sizeGroupId = event.sizeGroupId,
                            id = 0,
                            maxSelectNum = true
                        ).show(fragment.childFragmentManager, SizeSelectDialog.tag)
                    }
                    is ListingEvent.ShowError -> {
                        // Here ErrorMessages displays the error itself, while RequestFailed only
                        // asks it for toast text.
                        ErrorMessages.showError(fragment.requireContext(), event.throwable)
                    }
                    is ListingEvent.ShowNotice -> {
                        // A static notice from resources; the confirm button only closes it.
                        AlertDialog.Builder(fragment.requireContext())
                            .setTitle(R.string.listing_notice_title)
                            .setMessage(R.string.listing_notice_message)
                            .setPositiveButton(R.string.dialog_confirm, null)
                            .show()
                    }
                }
            }
        }
    }
}
