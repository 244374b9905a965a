/*
 * Holds the listing form's editable state as Compose snapshot state, grouped into text,
 * category/size/brand, photos, shipping and price, each seeded from an optional draft. toItemDraft
 * reads every group back into one ItemDraft. The saver stores that draft plus the flags and
 * shipping name a draft lacks. On restore it builds a new state from the draft, then re-adds the
 * photo paths and flags, because the constructor leaves photos empty. The saver's list indexes
 * must stay in step between save and restore, and a new field needs adding to both toItemDraft and
 * the saver.
 */
package jp.co.ixralia.fril.ui.listing.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import app.itemdetail.CategoryFeature
import app.itemdetail.ItemDraft
import app.itemdetail.ItemId
import app.itemdetail.SellingFee
import app.listing2.ListingTitleType
import app.listing4.Carriage
import app.listing4.DeliveryDate
import app.listing4.ItemStatus
import app.listing4.Prefecture
import app.sell.listing.ImageListState
import java.text.DecimalFormat
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The listing form's state. A draft being edited fills the fields; its images are not taken over,
 * since they are urls the view model downloads to local files first.
 */
class ListingScreenUiStateImpl(val mode: ListingTitleType, draft: ItemDraft? = null) {
    // A new listing gets an id of its own, under which it is kept when saved as a local draft.
    internal val localDraftId = draft?.localDraftId?.takeIf { it.isNotEmpty() }
        ?: if (mode == ListingTitleType.AddItem) UUID.randomUUID().toString() else ""
    /**
     * Without a draft the remote id is 0 and the catalog code is empty. toItemDraft writes both
     * back as they are. catalogCode is the only one that can be reassigned after construction.
     */
    internal val remoteDraftId = draft?.remoteDraftId ?: 0L
    internal var catalogCode = draft?.catalogCode ?: ""

    /**
     * ItemId(0L) when there is no draft; it goes into every draft built by toItemDraft.
     */
    val productId: ItemId = draft?.itemId ?: ItemId(0L)
    val textFields = TextFields(draft)
    val form = Form(draft)
    val images = Images()
    val shipping = Shipping(draft)
    val price = Price(draft)
    val categorySheet = CategorySheet()
    /**
     * Defaults to true when there is no draft to take the value from.
     */
    var requestRequired by mutableStateOf(draft?.requestRequired ?: true)
    var isValidating by mutableStateOf(false)
    var isSavingDraft by mutableStateOf(false)

    /**
     * Pairs a field's text with whether it was filled in automatically. The update helpers copy
     * the pair, so changing the text keeps isAutoFilled as it was, and clearing the flag takes a
     * separate assignment.
     */
    data class InputField(val value: TextFieldValue = TextFieldValue(), val isAutoFilled: Boolean = false)

    class TextFields(draft: ItemDraft?) {
        var titleField by mutableStateOf(InputField(TextFieldValue(draft?.title ?: "")))
        var descriptionField by mutableStateOf(InputField(TextFieldValue(draft?.description ?: "")))

        // Builds a fresh TextFieldValue, so the selection goes back to its default at the start of
        // the text.
        fun updateTitle(title: String) {
            titleField = titleField.copy(value = TextFieldValue(title))
        }

        fun updateDescription(description: String) {
            descriptionField = descriptionField.copy(value = TextFieldValue(description))
        }
    }

    class Form(draft: ItemDraft?) {
        /**
         * The category pair has private setters, so parent and child change together only through
         * updateCategory; both are 0 without a draft.
         */
        var parentCategoryId by mutableIntStateOf(draft?.parentCategoryId ?: 0)
            private set
        var categoryId by mutableIntStateOf(draft?.categoryId ?: 0)
            private set
        /**
         * This flag, hasNoSize and isBrandFillIn are not part of ItemDraft, so only the saver
         * keeps them, at indexes 1 to 3.
         */
        var isCategoryAutoFilled by mutableStateOf(false)
        var sizeId by mutableIntStateOf(draft?.sizeId ?: 0)
        var sizeName by mutableStateOf(draft?.sizeName ?: "")
            private set
        var hasNoSize by mutableStateOf(false)
        var brandId by mutableIntStateOf(draft?.brandId ?: 0)
        var subBrandId by mutableIntStateOf(draft?.informalBrandId ?: 0)
        var brandName by mutableStateOf(draft?.brandName ?: "")
        var isBrandFillIn by mutableStateOf(false)
        var condition by mutableStateOf(draft?.condition)
        var featureValues by mutableStateOf(draft?.featureValues ?: emptyList())

        /** Emits each time the brand is set or cleared. */
        val brandChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

        fun updateCategory(parentId: Int, id: Int) {
            parentCategoryId = parentId
            categoryId = id
        }

        fun updateSizeName(name: String) {
            sizeName = name
        }
    }

    // The photos' paths, in order; the thumbnail row reorders them and an edited photo replaces its path in place.
    class Images : ImageListState {
        /**
         * Starts empty even when a draft is given; filePaths copies the current order into a plain
         * list for toItemDraft.
         */
        val imagePaths = SnapshotStateList<String>()
        override val items get() = imagePaths
        val filePaths: List<String> get() = imagePaths.toList()

        /**
         * Appends rather than replaces, so calling it twice with the same paths lists each photo
         * twice; restore calls it once, on a fresh state.
         */
        fun addFilePaths(paths: List<String>) {
            imagePaths.addAll(paths)
        }
    }

    class Shipping(draft: ItemDraft?) {
        var carriage by mutableStateOf<Carriage?>(draft?.shippingFee)
        /**
         * The method id is -1 without a draft. The method name always starts empty because
         * ItemDraft carries no name, and the saver keeps it at index 7.
         */
        var shippingMethodId by mutableIntStateOf(draft?.shippingMethodId ?: -1)
        var shippingMethodName by mutableStateOf("")
        var deliveryDate by mutableStateOf<DeliveryDate?>(draft?.shippingTime)
        /**
         * Held as the MutableState itself rather than a delegated property, so readers and writers
         * go through .value, as toItemDraft does.
         */
        val prefecture = mutableStateOf<Prefecture?>(draft?.shippingArea)
    }

    data class Commission(val fee: String = "", val feeRate: String = "")

    data class Profit(val profit: String = "")

    class Price(draft: ItemDraft?) {
        /**
         * A draft price of 0 or less shows as an empty field; toItemDraft turns an empty or
         * non-numeric field back into 0.
         */
        var input by mutableStateOf(InputField(TextFieldValue(draft?.price?.takeIf { it > 0 }?.toString() ?: "")))
        var commission by mutableStateOf(Commission())
        var profit by mutableStateOf(Profit())
        var hasError by mutableStateOf(false)

        fun updatePrice(price: TextFieldValue) {
            input = input.copy(value = price)
        }

        /**
         * Only ever clears the error, and only for text that parses as an Int; hasError is set to
         * true elsewhere.
         */
        fun clearErrorIfValid(text: String) {
            if (text.toIntOrNull() != null) hasError = false
        }

        // Profit is the price less the selling and cash-back fees, for the price now in the field.
        fun applySellingFee(sellingFee: SellingFee) {
            // A field that is empty or not an integer leaves the commission and profit as they
            // were.
            val price = input.value.text.toIntOrNull() ?: return
            commission = Commission(
                fee = DecimalFormat("- ¥#,###").format(sellingFee.sellingFee),
                feeRate = sellingFee.note ?: "",
            )
            // For example, price 1000, selling fee 60 and cash-back fee 10 give fee "- ¥60" and
            // profit 1000 - 60 - 10 = 930, shown as "¥930". A price below the fees gives a
            // negative profit such as "-¥20".
            profit = Profit(DecimalFormat("¥#,###").format(price - sellingFee.sellingFee - sellingFee.cashbackFee))
        }
    }

    /**
     * Holds only whether the category sheet is shown; the saver does not keep it, so a restored
     * form starts with the sheet closed.
     */
    class CategorySheet {
        var isVisible by mutableStateOf(false)
    }
}

/**
 * The three belonging arguments go into belongingItemHash, belongingType and fromIchiba; this
 * state does not hold them. The saver passes fixed empty values for them, so a draft rebuilt on
 * restore does not carry them.
 */
fun ListingScreenUiStateImpl.toItemDraft(
    belongingItemHash: String,
    belongingItemId: Int,
    belongingItemSource: Int,
): ItemDraft = ItemDraft(
    localDraftId = localDraftId,
    remoteDraftId = remoteDraftId,
    itemId = productId,
    images = images.filePaths,
    title = textFields.titleField.value.text,
    description = textFields.descriptionField.value.text,
    parentCategoryId = form.parentCategoryId,
    categoryId = form.categoryId,
    sizeId = form.sizeId,
    sizeName = form.sizeName,
    brandId = form.brandId,
    informalBrandId = form.subBrandId,
    brandName = form.brandName,
    condition = form.condition,
    featureValues = form.featureValues,
    shippingFee = shipping.carriage,
    shippingMethodId = shipping.shippingMethodId,
    shippingTime = shipping.deliveryDate,
    shippingArea = shipping.prefecture.value,
    requestRequired = requestRequired,
    price = price.input.value.text.toIntOrNull() ?: 0,
    catalogCode = catalogCode,
    belongingItemHash = belongingItemHash,
    belongingType = belongingItemId,
    fromIchiba = belongingItemSource,
)

/**
 * Saves the form as a draft plus the flags a draft does not carry; restoring rebuilds it from them.
 */
fun listingScreenUiStateSaver(mode: ListingTitleType): Saver<ListingScreenUiStateImpl, Any> = listSaver(
    save = { state ->
        listOf(
            state.toItemDraft("", 0, 0),
            state.form.isCategoryAutoFilled,
            state.form.hasNoSize,
            state.form.isBrandFillIn,
            state.textFields.titleField.isAutoFilled,
            state.textFields.descriptionField.isAutoFilled,
            state.price.input.isAutoFilled,
            state.shipping.shippingMethodName,
        )
    },
    restore = { saved ->
        val draft = saved[0] as ItemDraft
        ListingScreenUiStateImpl(mode, draft).apply {
            // Photos are re-added here because the constructor does not take them from the draft.
            images.addFilePaths(draft.images)
            // Indexes 1 to 7 follow the order of the save list above. The text flags are reapplied
            // with copy so the draft's text stays in place.
            form.isCategoryAutoFilled = saved[1] as Boolean
            form.hasNoSize = saved[2] as Boolean
            form.isBrandFillIn = saved[3] as Boolean
            textFields.titleField = textFields.titleField.copy(isAutoFilled = saved[4] as Boolean)
            textFields.descriptionField = textFields.descriptionField.copy(isAutoFilled = saved[5] as Boolean)
            price.input = price.input.copy(isAutoFilled = saved[6] as Boolean)
            // Restores the method name, which the constructor always leaves empty.
            shipping.shippingMethodName = saved[7] as String
        }
    },
)
