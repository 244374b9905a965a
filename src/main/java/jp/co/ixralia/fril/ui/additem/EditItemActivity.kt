package jp.co.ixralia.fril.ui.additem

import android.os.Bundle
import androidx.fragment.app.commit
import app.exhibit.EditItemMode
import app.fragment.applyPrimaryAnimations
import app.fragment.applySecondaryAnimations
import app.imagepicker.ItemConfirmFragment
import app.imagepicker.ListingEditFragment
import app.itemdetail.ItemDraft
import app.itemdetail.ItemId
import app.itemdetail.ListingMethod
import app.itemdetail.ScreenPath
import app.listing2.ListingTitleType
import flows.BaseRemoteDraftActivity
import jp.co.ixralia.fril.R
import model.item.Item

/**
 * Hosts the edit screen for an item the seller has listed (opened by the item detail screen with
 * the item under "item"), and swaps it for the confirm screen when the edit is submitted.
 */
class EditItemActivity : BaseRemoteDraftActivity(), ListingEditFragment.Callback {

    private val item by lazy { intent.getSerializableExtra("item") as Item }

    override fun submitListing(
        draft: ItemDraft,
        categoryFeatures: ArrayList<Int>,
        isTransactionProductAllowed: Boolean,
        screenPathFrom: ScreenPath,
        listingMethod: ListingMethod?,
        isSmartPhoneListing: Boolean,
        isAutoTranslate: Boolean
    ) {
        // The original price is the listed one, not the price in the draft passed in.
        val fragment = ItemConfirmFragment.Factory.newInstance(
            EditItemMode.EditItem,
            draft,
            categoryFeatures,
            item.price,
            isTransactionProductAllowed,
            screenPathFrom,
            isSmartPhoneListing,
            isAutoTranslate
        )
        supportFragmentManager.commit {
            applySecondaryAnimations()
            addToBackStack("itemConfirmFragment")
            replace(R.id.root_fragment_container, fragment, "itemConfirmFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_frag_container)

        // After a recreate the fragment manager already holds the screen it had.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                applyPrimaryAnimations()
                replace(
                    R.id.root_fragment_container,
                    ListingEditFragment.Factory.newInstance(ListingTitleType.EditItem, item.toItemDraft()),
                    "itemFragment"
                )
            }
        }
    }

    /** The form's fields, read from the item as the item detail screen filled it. */
    private fun Item.toItemDraft() = ItemDraft(
        itemId = ItemId(itemId),
        images = listOfNotNull(returnPolicy),
        title = name.orEmpty(),
        description = sellerNote.orEmpty(),
        parentCategoryId = parentCategoryId,
        categoryId = categoryId,
        sizeId = sizeId ?: 0,
        sizeName = sizeText.orEmpty(),
        brandId = brandId,
        informalBrandId = stockCount,
        brandName = thumbnailUrl.orEmpty(),
        condition = deliveryType,
        shippingFee = shippingPayer,
        shippingMethodId = sizeGroupId,
        shippingTime = itemStatus,
        shippingArea = shippingMethod,
        price = price,
    )
}
