/*
 * Holds the live, Compose-observable state of a listing form and defines a flat Parcelable
 * snapshot of it. The form is split into sub-states for text fields, item info, shipping and
 * price. Each `mutableStateOf` property here notifies Compose readers when it is written.
 * `SavedState` copies those values into plain fields, and its `writeToParcel` and
 * `CREATOR.createFromParcel` must walk the fields in exactly the same order. Booleans travel as
 * ints, enums travel by name, and nullable enums and lists get an int prefix, so every read lands
 * on the matching write.
 */
package app.sell.listing

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.itemdetail.ItemId
import app.listing2.ListingTitleType
import app.listing4.Carriage
import app.listing4.DeliveryDate
import app.listing4.ItemStatus
import app.listing4.Prefecture

/**
 * `images`, `autofillResult`, `hideHashTagsPromotion` and `dialogs` are plain constructor
 * parameters that seed the properties below. When omitted, `images` defaults to an `EnterToolCall`
 * over an empty list, `autofillResult` to null and `dialogs` to a default `InputType`.
 */
internal class ListingFormState(
    override val mode: ListingTitleType,
    val localDraftId: String,
    val itemId: Long,
    val remoteId: Long,
    images: EnterToolCall = EnterToolCall(emptyList()),
    autofillResult: AdHandle? = null,
    val textFields: TextFieldsState,
    val itemInfo: FilterState,
    val shippingInfo: ShippingInfoState,
    hideHashTagsPromotion: Boolean,
    val price: PriceInputState,
    dialogs: InputType = InputType(),
) : ListingState {

    /**
     * The constructor argument is only the initial value; later writes go through the Compose
     * state so composables reading this flag recompose.
     */
    override var hideHashTagsPromotion: Boolean by mutableStateOf(hideHashTagsPromotion)
    /**
     * Seeded from the `autofillResult` parameter, so the selection starts as that result (or null)
     * and can then be replaced.
     */
    override var selectedItem: AdHandle? by mutableStateOf(autofillResult)
    val images: EnterToolCall = images
    /**
     * Created fresh for each instance and absent from `SavedState`, so it is never carried through
     * a parcel.
     */
    val focusRequesters: FragmentComponentBuilder = FragmentComponentBuilder()

    val dialogs: InputType = dialogs

    /**
     * Both flags start false on every construction whatever state is passed in; `SavedState` keeps
     * `categoryHighlighted` and `priceHighlighted` as separate fields.
     */
    override var isCategoryHighlighted by mutableStateOf(false)
    override var isPriceHighlighted by mutableStateOf(false)

    data class SavedState(
        val localDraftId: String,
        val remoteDraftId: Long,
        val itemId: Long,
        val imagePaths: List<String>,
        val autofillResult: AdHandle?,
        val itemName: String,
        val itemNameHighlighted: Boolean,
        val itemNameErrorType: LayerTouchEndCall,
        val itemDescription: String,
        val itemDescriptionHighlighted: Boolean,
        val itemDescriptionErrorType: LayerTouchEndCall,
        val hideHashTagsPromotion: Boolean,
        val parentCategoryId: Int,
        val categoryId: Int,
        val categoryHighlighted: Boolean,
        val sizeSelectable: Boolean,
        val sizeId: Int,
        val sizeName: String,
        val brandId: Int,
        val informalBrandId: Int,
        val brandName: String,
        val brandHighlighted: Boolean,
        val condition: ItemStatus?,
        val categoryFeatureValues: ArrayList<Parcelable>,
        val shippingFee: Carriage?,
        val shippingMethodId: Int,
        val shippingMethodName: String,
        val shippingTime: DeliveryDate?,
        val shippingArea: Prefecture?,
        val requestRequired: Boolean,
        val price: String,
        val priceHighlighted: Boolean,
        val priceErrorType: PriceErrorType,
        val isSelectCategoryDialogVisible: Boolean,
        val editItemFeatureDialogFieldId: Int,
    ) : Parcelable {

        // Returns 0 because no field written below is a file descriptor.
        override fun describeContents(): Int = 0

        // The write order here is the only contract with `createFromParcel`, since a Parcel has no
        // field names; a field added, removed or moved here must change at the same position there
        // or every later read is misaligned.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(localDraftId)
            dest.writeLong(remoteDraftId)
            // The id is boxed in `ItemId` and written as Serializable; the reader casts it back to
            // `ItemId` and takes `activityNextRequest` as the Long.
            dest.writeSerializable(ItemId(itemId))
            dest.writeStringList(imagePaths)
            dest.writeParcelable(autofillResult, flags)
            dest.writeString(itemName)
            // Booleans are written as 1 or 0 and read back as `readInt() != 0`.
            dest.writeInt(if (itemNameHighlighted) 1 else 0)
            // Enums are stored by `name`; on read, `valueOf` throws `IllegalArgumentException` if
            // that name no longer matches a constant.
            dest.writeString(itemNameErrorType.name)
            dest.writeString(itemDescription)
            dest.writeInt(if (itemDescriptionHighlighted) 1 else 0)
            dest.writeString(itemDescriptionErrorType.name)
            dest.writeInt(if (hideHashTagsPromotion) 1 else 0)
            dest.writeInt(parentCategoryId)
            dest.writeInt(categoryId)
            dest.writeInt(if (categoryHighlighted) 1 else 0)
            dest.writeInt(if (sizeSelectable) 1 else 0)
            dest.writeInt(sizeId)
            dest.writeString(sizeName)
            dest.writeInt(brandId)
            dest.writeInt(informalBrandId)
            dest.writeString(brandName)
            dest.writeInt(if (brandHighlighted) 1 else 0)
            // A nullable enum writes a presence flag first: 1 followed by the name, or a lone 0.
            // For example, a null condition writes just the int 0, and the reader skips the string
            // read so the stream stays aligned.
            if (condition != null) {
                dest.writeInt(1)
                dest.writeString(condition.name)
            } else {
                dest.writeInt(0)
            }
            // The list is length-prefixed: three values write the int 3 and then three
            // parcelables, and the reader repeats exactly that many reads.
            dest.writeInt(categoryFeatureValues.size)
            for (value in categoryFeatureValues) {
                dest.writeParcelable(value, flags)
            }
            if (shippingFee != null) {
                dest.writeInt(1)
                dest.writeString(shippingFee.name)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(shippingMethodId)
            dest.writeString(shippingMethodName)
            if (shippingTime != null) {
                dest.writeInt(1)
                dest.writeString(shippingTime.name)
            } else {
                dest.writeInt(0)
            }
            if (shippingArea != null) {
                dest.writeInt(1)
                dest.writeString(shippingArea.name)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(if (requestRequired) 1 else 0)
            dest.writeString(price)
            dest.writeInt(if (priceHighlighted) 1 else 0)
            dest.writeString(priceErrorType.name)
            dest.writeInt(if (isSelectCategoryDialogVisible) 1 else 0)
            dest.writeInt(editItemFeatureDialogFieldId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {

                // Reads in the same order as `writeToParcel`. Each `!!` throws
                // `NullPointerException` if the parcel holds a null string where a non-null one is
                // expected.
                override fun createFromParcel(parcel: Parcel) = SavedState(
                    localDraftId = parcel.readString()!!,
                    remoteDraftId = parcel.readLong(),
                    itemId = (parcel.readSerializable() as ItemId).activityNextRequest,
                    imagePaths = parcel.createStringArrayList()!!,
                    autofillResult = parcel.readParcelable(SavedState::class.java.classLoader),
                    itemName = parcel.readString()!!,
                    itemNameHighlighted = parcel.readInt() != 0,
                    itemNameErrorType = LayerTouchEndCall.valueOf(parcel.readString()!!),
                    itemDescription = parcel.readString()!!,
                    itemDescriptionHighlighted = parcel.readInt() != 0,
                    itemDescriptionErrorType = LayerTouchEndCall.valueOf(parcel.readString()!!),
                    hideHashTagsPromotion = parcel.readInt() != 0,
                    parentCategoryId = parcel.readInt(),
                    categoryId = parcel.readInt(),
                    categoryHighlighted = parcel.readInt() != 0,
                    sizeSelectable = parcel.readInt() != 0,
                    sizeId = parcel.readInt(),
                    sizeName = parcel.readString()!!,
                    brandId = parcel.readInt(),
                    informalBrandId = parcel.readInt(),
                    brandName = parcel.readString()!!,
                    brandHighlighted = parcel.readInt() != 0,
                    condition = if (parcel.readInt() != 0) ItemStatus.valueOf(parcel.readString()!!) else null,
                    categoryFeatureValues = arrayListOf<Parcelable>().apply {
                        // The count must be read before the elements; it drives how many
                        // `readParcelable` calls follow.
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable(SavedState::class.java.classLoader))
                        }
                    },
                    shippingFee = if (parcel.readInt() != 0) Carriage.valueOf(parcel.readString()!!) else {
                        null
                    },
                    shippingMethodId = parcel.readInt(),
                    shippingMethodName = parcel.readString()!!,
                    shippingTime = if (parcel.readInt() != 0) DeliveryDate.valueOf(parcel.readString()!!) else {
                        null
                    },
                    shippingArea = if (parcel.readInt() != 0) Prefecture.valueOf(parcel.readString()!!) else {
                        null
                    },
                    requestRequired = parcel.readInt() != 0,
                    price = parcel.readString()!!,
                    priceHighlighted = parcel.readInt() != 0,
                    priceErrorType = PriceErrorType.valueOf(parcel.readString()!!),
                    isSelectCategoryDialogVisible = parcel.readInt() != 0,
                    editItemFeatureDialogFieldId = parcel.readInt(),
                )

                // Required by `Parcelable.Creator`; returns an array of the given size filled with
                // nulls.
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
