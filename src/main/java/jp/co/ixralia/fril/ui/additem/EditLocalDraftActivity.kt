/*
 * Hosts the listing edit screen and its confirmation screen for a locally held draft, one at a
 * time in the same container. onCreate places the edit fragment, or keeps whatever fragment the
 * manager restored. submitListing, the ListingEditFragment callback, then swaps in the confirm
 * fragment on the back stack. The draft comes from draftLazy and is shared by both steps. The
 * fragment tags tie those steps together across activity recreation.
 */
package jp.co.ixralia.fril.ui.additem

import analytics.KarteTracker
import android.os.Bundle
import androidx.fragment.app.commit
import app.exhibit.EditItemMode
import app.additem.flows.BaseDraftActivity
import flows.LocalDraftProvider
import app.fragment.applyPrimaryAnimations
import app.fragment.applySecondaryAnimations
import android.content.Context
import android.content.Intent
import app.imagepicker.ItemConfirmFragment
import app.imagepicker.ListingEditFragment
import app.itemdetail.ItemDraft
import app.itemdetail.ListingMethod
import app.itemdetail.ScreenPath
import javax.inject.Inject
import jp.co.ixralia.fril.R
import app.listing2.ListingTitleType

class EditLocalDraftActivity : BaseDraftActivity(), ListingEditFragment.Callback {

    companion object {
        /** Opens the edit screen on a draft kept on the device. */
        fun createIntent(context: Context, draft: ItemDraft): Intent =
            Intent(context, EditLocalDraftActivity::class.java).putExtra("item_draft", draft)
    }

    @Inject
    lateinit var karteTracker: KarteTracker

    /**
     * The provider runs once, on the first read of value, and later reads return the same draft.
     * NONE skips locking, so reads must stay on the main thread, as onCreate and the fragment
     * callback do.
     */
    private val draftLazy = lazy(LazyThreadSafetyMode.NONE, LocalDraftProvider(this))

    override fun submitListing(
        draft: ItemDraft,
        categoryFeatures: ArrayList<Int>,
        isTransactionProductAllowed: Boolean,
        screenPathFrom: ScreenPath,
        listingMethod: ListingMethod?,
        isSmartPhoneListing: Boolean,
        isAutoTranslate: Boolean
    ) {
        karteTracker.trackEditDraftConfirm()

        (supportFragmentManager.findFragmentByTag("itemFragment") as ListingEditFragment?)?.let {
            supportFragmentManager.saveFragmentInstanceState(it)
        }
        // The price comes from the provider's draft, not from the draft parameter, so edits passed
        // in do not change it here.
        val fragment = ItemConfirmFragment.Factory.newInstance(
            EditItemMode.EditLocalDraft,
            draft,
            categoryFeatures,
            draftLazy.value.price,
            isTransactionProductAllowed,
            screenPathFrom,
            isSmartPhoneListing,
            isAutoTranslate
        )
        supportFragmentManager.commit {
            applySecondaryAnimations()
            // Pressing back pops this entry and brings the edit fragment back into the container.
            addToBackStack("itemConfirmFragment")
            replace(
                R.id.root_fragment_container,
                fragment,
                "itemConfirmFragment"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_frag_container)

        // After recreation the manager has already restored the tagged fragment, so it is reused.
        // The elvis branch, which reads draftLazy, runs only when no such fragment exists.
        val itemFragment: ListingEditFragment = (supportFragmentManager.findFragmentByTag("itemFragment") as? ListingEditFragment)
            ?: ListingEditFragment.Factory.newInstance(ListingTitleType.EditLocalDraft, draftLazy.value)
        val itemConfirmFragment =
            supportFragmentManager.findFragmentByTag("itemConfirmFragment") as ItemConfirmFragment?

        // Show the edit screen only when neither screen is already attached
        if (!(itemFragment.isAdded || itemConfirmFragment?.isAdded == true)) {
            // This runs only on a fresh start. For example, after rotating while the confirm
            // screen shows, itemConfirmFragment.isAdded is true, so this commit is skipped and no
            // edit fragment is stacked over it.
            supportFragmentManager.commit {
                applyPrimaryAnimations()
                replace(
                    R.id.root_fragment_container,
                    itemFragment,
                    "itemFragment"
                )
            }
        }
        // This is recorded on every onCreate, including recreation.
        karteTracker.trackEditDraftView()
    }

}
