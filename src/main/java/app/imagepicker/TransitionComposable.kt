/*
 * Turns the navigation events sent by Container into actions on the host ImagePickerHostFragment.
 * These actions finish the activity, open the camera or a source dialog on the inner
 * imagePickerFragment, start login, draft-edit or web view activities, or call itemViewModel. The
 * handler lambda is remembered with the fragment as its key and passed through throttleFunction1
 * before Container receives it. Go by the branches, not the alias names: Cancel starts camera
 * capture and Refresh opens a dialog.
 */
package app.imagepicker

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common2.throttleFunction1
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.EditLocalDraftActivity
import jp.co.ixralia.fril.ui.additem.EditRemoteDraftActivity
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import app.itemdetail.ListingMethod
import app.imagepicker2.SourceMenuClickListener as PickerDialogClickListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.button.Container
import app.button.NavEvent as ListingPrePageTransitionEvent

/**
 * Reads only the fragment it is given, so it must be composed while that fragment is attached,
 * because the branches call requireActivity and requireContext.
 */
@Composable
fun TransitionComposable(fragment: ImagePickerHostFragment) {
    Container(
        transitionEvents = throttleFunction1(
            remember<(ListingPrePageTransitionEvent) -> Unit>(fragment) {
                { navEvent: ListingPrePageTransitionEvent ->
                    when (navEvent) {
                        ListingPrePageTransitionEvent.Dismiss -> {
                            // Finishes the whole hosting activity, not just this fragment.
                            fragment.requireActivity().finish()
                        }
                        ListingPrePageTransitionEvent.Cancel -> {
                            // Sends the event to the nested picker fragment, not the host, and
                            // passes 1 as the argument.
                            fragment.imagePickerFragment
                                .startCameraCapture(1)
                        }
                        ListingPrePageTransitionEvent.Refresh -> {
                            val pickerFragment = fragment.imagePickerFragment
                            // The count is set to 10 before the dialog opens, so it is already in
                            // place when a dialog item is clicked.
                            pickerFragment.viewModel
                                .maxImageCount = 10
                            val builder = AlertDialog.Builder(pickerFragment.requireContext())
                            // The item labels come from R.array.dialog_permissions, and clicks go
                            // to a SourceMenuClickListener that holds the picker fragment.
                            builder.setItems(R.array.dialog_permissions, PickerDialogClickListener(pickerFragment))
                            builder.show()
                        }
                        is ListingPrePageTransitionEvent.ToLogin -> {
                            fragment.startActivity(
                                StartRegistrationActivity.createIntentWithUri(
                                    fragment.requireContext(),
                                    navEvent.registrationRoute,
                                    "exampleapp://post"
                                )
                            )
                        }
                        ListingPrePageTransitionEvent.Done -> {
                            // Runs loadDraft in the fragment's lifecycleScope, so the work is
                            // cancelled if the fragment's lifecycle is destroyed first.
                            fragment.lifecycleScope.launch { fragment.itemViewModel
                                .loadDraft() }
                        }
                        is ListingPrePageTransitionEvent.ToListingWithBarcode -> {
                            // Always passes ListingMethod.Barcode, along with the event's catalog
                            // item and imageSelectionRequired flag.
                            fragment.itemViewModel
                                .onCatalogItemSelected(
                                    navEvent.catalogItem,
                                    ListingMethod.Barcode,
                                    navEvent.imageSelectionRequired
                                )
                        }
                        is ListingPrePageTransitionEvent.ToEditLocalDraft -> {
                            // Local drafts open from the draft object carried in the event.
                            fragment.startActivity(
                                EditLocalDraftActivity.createIntent(
                                    fragment.requireContext(),
                                    navEvent.itemDraft
                                )
                            )
                        }
                        is ListingPrePageTransitionEvent.ToEditRemoteDraft -> {
                            // Remote drafts open from an id only.
                            fragment.startActivity(
                                EditRemoteDraftActivity.createIntent(
                                    fragment.requireContext(),
                                    navEvent.draftId
                                )
                            )
                        }
                        is ListingPrePageTransitionEvent.ToWebView -> {
                            // Opens the event's url in WebViewActivity.
                            fragment.startActivity(
                                WebViewActivity.createIntent(
                                    fragment.requireContext(),
                                    navEvent.url
                                )
                            )
                        }
                    }
                }
            }
        )
    )
}
