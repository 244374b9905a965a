/*
 * Acts as a bound function reference whose invoke turns each ItemConfirmViewModel TransitionEvent
 * into a navigation step on the ItemConfirmFragment held as receiver. Object events are matched by
 * equality and the rest by type, and the first matching branch runs. A branch pops the back stack,
 * starts or launches an activity, opens the completion screen, or shows a toast and finishes the
 * host activity. An event that matches no branch throws.
 */
package app.imagepicker

import android.content.Intent
import android.widget.Toast
import confirmation.ItemConfirmViewModel.TransitionEvent
import app.itemdetail.ItemId
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailImageActivity
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileActivity
import jp.co.ixralia.fril.ui.verification.SmsVerificationActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import text.resolve
import utils.toArrayList

class TransitionEventFunction(
    arity: Int, 
    receiver: Any?, 
    owner: Class<*>, 
    name: String, 
    signature: String, 
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<TransitionEvent, Unit> {
    override fun invoke(event: TransitionEvent) {
        // The receiver is the object bound at construction, and the cast throws if it is not an
        // ItemConfirmFragment.
        val fragment = receiver as ItemConfirmFragment
        if (event == TransitionEvent.ListingClosed) {
            val fm = fragment.parentFragmentManager
            fm.popBackStack()
        } else if (event is TransitionEvent.OpenWebView) {
            // The title is resolved to text against the fragment's context before it goes into the
            // web view intent.
            WebViewActivity.createIntent(
                fragment.requireContext(), 
                event.url, 
                resolve(event.title, fragment.requireContext())
            ).let(fragment::startActivity)
        } else if (event is TransitionEvent.OpenItemDetailImage) {
            Intent(fragment.requireContext(), ItemDetailImageActivity::class.java).apply {
                // When imageUrls is null, the extra is put with a null value.
                putExtra("image_urls", event.imageUrls?.toArrayList())
                putExtra("position", event.pos)
            }.let(fragment::startActivity)
        } else if (event is TransitionEvent.OpenEditRequiredProfileActivity) {
            // Profile editing and SMS verification start through the fragment's two result
            // launchers, so their results come back to the fragment, unlike the plain
            // startActivity calls above.
            EditRequiredProfileActivity.createIntent(
                fragment.requireContext(),
                true
            ).let(fragment.firstLauncher::launch)
        } else if (event is TransitionEvent.OpenSmsVerificationActivity) {
            Intent(fragment.context, SmsVerificationActivity::class.java).apply {
                putExtra("request_type", event.requestType)
                // task_root is always false for this launch.
                putExtra("task_root", false)
            }.let(fragment.secondLauncher::launch)
        } else if (event is TransitionEvent.NewItemAdded) {
            fragment.startCompleteActivity(
                itemId = event.itemId, 
                title = event.title, 
                authenticityStatus = event.authenticityStatus, 
                isBelongingListItem = event.isBelongingListItem, 
                listingMethod = event.listingMethod, 
                isBrandFillIn = event.isBrandFillIn
            )
        } else if (event is TransitionEvent.LocalDraftAdded) {
            // A local draft opens the same completion screen as a new item, with
            // isBelongingListItem fixed to false.
            fragment.startCompleteActivity(
                itemId = event.itemId, 
                title = event.title, 
                authenticityStatus = event.authenticityStatus, 
                isBelongingListItem = false, 
                listingMethod = event.listingMethod, 
                isBrandFillIn = event.isBrandFillIn
            )
        } else if (event == TransitionEvent.ListingCompleted) {
            // A duration of 0 is Toast.LENGTH_SHORT; the host activity is then finished, which
            // closes the whole listing flow.
            Toast.makeText(
                fragment.requireContext(), 
                2131951648, 
                0
            ).show()
            fragment.requireActivity().finish()
        } else if (event is TransitionEvent.ItemEdited) {
            Toast.makeText(
                fragment.requireContext(), 
                2131953366, 
                0
            ).show()
            Intent().apply {
                // The edited item's id goes back to the caller wrapped in ItemId under item_id.
                putExtra("item_id", ItemId(event.itemId))
            }.let {
                fragment.requireActivity().run {
                    // -1 is Activity.RESULT_OK, and it is set before finish so that the caller
                    // receives it.
                    setResult(-1, it)
                    finish()
                }
            }
        } else {
            // Reached only when no branch above matches the event.
            throw NoWhenBranchMatchedException()
        }
    }
}
