/*
 * Hosts the add-item listing flow inside a single frame container. onCreate sets the layout and
 * starts three collectors, each given STARTED as its lifecycle state. Together they consume the
 * view model's toast, error-message and navigation channels. It calls viewModel.init only on a
 * fresh start. When the edit fragment hands back a draft through submitListing, the activity packs
 * it into fragment arguments. It then swaps in the confirmation fragment on the back stack.
 * IntentBuilder builds the launch intents.
 */
package jp.co.ixralia.fril.ui.additem

import analytics.KarteTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.exhibit.EditItemMode
import app.additem.flows.AddItemEventCollector
import flows.BaseItemActivity
import app.additem.flows.ItemErrorCollector
import app.additem.flows.ItemMessageCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import app.fragment.applySecondaryAnimations
import app.itemfeature.toParcelableList
import app.imagepicker.ItemConfirmFragment
import app.imagepicker.ListingEditFragment
import app.itemdetail.ItemDraft
import app.itemdetail.ListingMethod
import app.itemdetail.ScreenPath
import javax.inject.Inject
import jp.co.ixralia.fril.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddItemActivity : BaseItemActivity(), ListingEditFragment.Callback {

    @Inject
    lateinit var karteTracker: KarteTracker

    private val viewModel: AddItemViewModel by viewModels()

    /**
     * Only screen_path_from is set by every builder; the other extras exist only in createIntent.
     * The nullable Int values go through putExtra's Serializable overload, so a null is stored as
     * a null extra rather than as 0.
     */
    object IntentBuilder {
        @JvmStatic
        fun createIntent(
            context: Context?,
            hashId: String?,
            belongingType: Int?,
            fromIchiba: Int?,
            screenPathFrom: ScreenPath
        ): Intent {
            val intent = Intent(context, AddItemActivity::class.java)
            intent.putExtra("hash_id", hashId)
            intent.putExtra("belonging_type", belongingType)
            intent.putExtra("from_ichiba", fromIchiba)
            intent.putExtra("screen_path_from", screenPathFrom)
            return intent
        }

        @JvmStatic
        fun createIntentForScreen(context: Context?, screenPathFrom: ScreenPath): Intent {
            val intent = Intent(context, AddItemActivity::class.java)
            intent.putExtra("screen_path_from", screenPathFrom)
            return intent
        }

        @JvmStatic
        fun createDefaultIntent(context: Context?): Intent {
            // The default launch reports ScreenPath.Other as the origin and carries no hash,
            // belonging or ichiba extras.
            return createIntentForScreen(context, ScreenPath.Other)
        }
    }

    /**
     * Entry point from ListingEditFragment.Callback. It records the confirm event with Karte
     * first, then opens the confirmation screen for the draft.
     */
    override fun submitListing(
        draft: ItemDraft,
        categoryFeatures: ArrayList<Int>,
        isImageModified: Boolean,
        screenPathFrom: ScreenPath,
        listingMethod: ListingMethod?,
        isBelongingListItem: Boolean,
        isBrandFillIn: Boolean
    ) {
        karteTracker.trackItemConfirm()

        val itemFragment = supportFragmentManager.findFragmentByTag("itemFragment") as ListingEditFragment?
        if (itemFragment != null) {
            supportFragmentManager.saveFragmentInstanceState(itemFragment)
        }
        val editMode = EditItemMode.AddItem
        // These keys are the only way the draft and its flags reach ItemConfirmFragment, so
        // renaming one here needs the same change where the arguments are read. The mode is stored
        // as the toString form of EditItemMode.AddItem.
        val args = Bundle().apply {
            putString("mode", editMode.toString())
            putParcelable("item_draft", draft)
            putParcelableArrayList(
                "category_features", toParcelableList(categoryFeatures)
            )
            putBoolean("isImageModified", isImageModified)
            putSerializable("screen_path_from", screenPathFrom)
            putSerializable("listing_method", listingMethod)
            putBoolean("isBelongingListItem", isBelongingListItem)
            putBoolean("isBrandFillIn", isBrandFillIn)
        }
        val fragment = ItemConfirmFragment().apply {
            arguments = args
        }
        // Replacing the frame's content while adding the transaction to the back stack means Back
        // pops the confirmation screen and brings the edit fragment back. setReorderingAllowed
        // lets the fragment manager optimize the operations within this transaction.
        supportFragmentManager.commit {
            applySecondaryAnimations()
            replace(R.id.frameLayout, fragment, "itemConfirmFragment")
            addToBackStack("itemConfirmFragment")
            setReorderingAllowed(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame_edit)
        // Each collector runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed. Because viewModels() keeps the view model across recreation, a new activity
        // resumes reading the same channels. receiveAsFlow hands each element to only one
        // collector.
        lifecycleScope.launch(
            EmptyCoroutineContext,
            block = { ItemMessageCollector(this@AddItemActivity, Lifecycle.State.STARTED, viewModel.toastResId.receiveAsFlow(), this@AddItemActivity).collect() }
        )
        lifecycleScope.launch(
            EmptyCoroutineContext,
            block = { ItemErrorCollector(this@AddItemActivity, Lifecycle.State.STARTED, viewModel.errorMessage.receiveAsFlow().filterNotNull(), this@AddItemActivity).collect() }
        )
        lifecycleScope.launch(
            EmptyCoroutineContext,
            block = { AddItemEventCollector(this@AddItemActivity, Lifecycle.State.STARTED, viewModel.navigationEvents.receiveAsFlow()).collect() }
        )

        // 初期処理
        if (savedInstanceState == null) {
            // Skipped when state is being restored, so recreation after rotation or process death
            // does not run initialization a second time.
            viewModel.init()
        }
    }
}
