package app.itemdetail

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A feature field of a category (for example a material) that a listing fills in: its id, name,
 * the options to choose from and how the field is shown.
 */
data class CategoryFeature(
    val id: Int,
    val name: String,
    val options: List<String>,
    val uiType: FeatureUiType
) : Serializable {

    /** A feature's id and name, kept in saved state to label chosen values. */
    @kotlinx.parcelize.Parcelize
    data class Item(val id: Int, val name: String) : Serializable, Parcelable

    /** The values chosen for one feature field; written into an ItemDraft's parcel. */
    data class FeatureValue(val fieldId: Int, val values: List<String>) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(fieldId)
            dest.writeStringList(values)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FeatureValue> {
                override fun createFromParcel(source: Parcel) =
                    FeatureValue(source.readInt(), source.createStringArrayList().orEmpty())

                override fun newArray(size: Int) = arrayOfNulls<FeatureValue>(size)
            }
        }
    }

    /** How a feature field is shown; code is the API's ui_type. */
    sealed class FeatureUiType(val code: Int) : Serializable {
        object SingleSelection : FeatureUiType(1)

        companion object {
            fun all(): List<FeatureUiType> = listOf(SingleSelection)
        }
    }
}
