/*
 * Edits a draft fetched by id through RemoteDraftViewModel. onCreate places no fragment itself. It
 * wires the view model's events to EditRemoteDraftEventHandler and starts the load. When the edit
 * fragment calls submitListing, the confirm fragment replaces it on the back stack, using the
 * price from the loaded draft.
 */
package jp.co.ixralia.fril.ui.additem

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import app.exhibit.EditItemMode
import flows.BaseRemoteDraftActivity
import app.additem.flows.EditRemoteDraftEventHandler
import app.fragment.applySecondaryAnimations
import android.content.Context
import android.content.Intent
import app.imagepicker.ItemConfirmFragment
import app.imagepicker.ListingEditFragment
import app.itemdetail.ItemDraft
import app.itemdetail.ListingMethod
import app.itemdetail.ScreenPath
import jp.co.ixralia.fril.R

class EditRemoteDraftActivity : BaseRemoteDraftActivity(), ListingEditFragment.Callback {

    companion object {
        /** Opens the edit screen on a draft kept on the server, loaded by its id. */
        fun createIntent(context: Context, draftId: Long): Intent =
            Intent(context, EditRemoteDraftActivity::class.java).putExtra("draft_id", draftId)
    }

    /**
     * The model is scoped to this activity, so a loaded draft survives configuration changes.
     */
    private val viewModel by viewModels<RemoteDraftViewModel>()

    override fun submitListing(
        draft: ItemDraft,
        categoryFeatures: ArrayList<Int>,
        isTransactionProductAllowed: Boolean,
        screenPathFrom: ScreenPath,
        listingMethod: ListingMethod?,
        isSmartPhoneListing: Boolean,
        isAutoTranslate: Boolean
    ) {
        // Until loading has produced a draft, the submit is silently dropped and no navigation
        // happens.
        val draftData = viewModel.draft ?: return
        val fragment = ItemConfirmFragment.Factory.newInstance(
            EditItemMode.EditRemoteDraft,
            draft,
            categoryFeatures,
            draftData.price,
            isTransactionProductAllowed,
            screenPathFrom,
            isSmartPhoneListing,
            isAutoTranslate
        )
        supportFragmentManager.commit {
            applySecondaryAnimations()
            // Back returns from the confirm fragment to whatever fragment was in the container
            // before.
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

        // observe viewModel.events
        viewModel.events.observe(
            this,
            EditRemoteDraftEventHandler(this)
        )

        // load data
        val draftId = intent.getLongExtra("draft_id", 0L)
        // A missing extra yields 0L. The load is requested again on every onCreate, including
        // recreation.
        viewModel.loadData(draftId)
    }

}
