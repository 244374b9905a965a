package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import assets.Asset
import app.model2.CropAspectAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import registry.AssetRegistry

/**
 * Contains the Asset configuration.
 */
open class AssetConfig @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * Seeds the crop registry with the free crop followed by seven fixed ratios, each given as
     * width then height, so 16, 9 is a 16:9 crop. Assets are added in this order.
     */
    private val assetMapsDelegate = setting(
        hashMapOf<Class<out Any>, AssetRegistry<out Asset>>().apply {
            val cropAssetMap = AssetRegistry(CropAspectAsset::class.java)
            cropAssetMap.add(CropAspectAsset.FREE_CROP)
            cropAssetMap.add(CropAspectAsset("imgly_crop_1_1", 1, 1))
            cropAssetMap.add(CropAspectAsset("imgly_crop_16_9", 16, 9))
            cropAssetMap.add(CropAspectAsset("imgly_crop_9_16", 9, 16))
            cropAssetMap.add(CropAspectAsset("imgly_crop_4_3", 4, 3))
            cropAssetMap.add(CropAspectAsset("imgly_crop_3_4", 3, 4))
            cropAssetMap.add(CropAspectAsset("imgly_crop_3_2", 3, 2))
            cropAssetMap.add(CropAspectAsset("imgly_crop_2_3", 2, 3))
            this[CropAspectAsset::class.java] = cropAssetMap
        },
        RevertStrategy.NONE,
        true
    )

    private var assetMaps by assetMapsDelegate

    private var resolver by setting(hashMapOf<String, String>(), RevertStrategy.NONE, true)

    /**
     * Get an asset registry for a given type.
     * An empty registry will be generated and stored if there
     * doesn't exist one yet.
     *
     * @param type The type of Asset
     * @param <T>    Class of the type
     * @return The asset registry of the given Asset type
     */
    fun <T : Asset> getAssetCollection(type: Class<T>): AssetRegistry<T> {
        // The map is keyed by class. The unchecked cast relies on each registry being stored under
        // the same type it was built for.
        var assetMap: AssetRegistry<T>? = assetMaps[type] as AssetRegistry<T>?

        if (assetMap == null) {
            // A missing registry is created empty and stored, so later lookups for this type
            // return that same instance.
            assetMap = AssetRegistry(type)
            assetMaps[type] = assetMap
        }

        return assetMap
    }

    /**
     * Get an asset by ID and type.
     *
     * @param type The type of Asset
     * @param id     id of the asset
     * @param <T>    Class of the asset type
     * @return Asset instance
     */
    fun <T : Asset> getAssetById(type: Class<T>, id: String): T {
        // Unlike getAssetCollection, this never creates a registry for the type.
        var assetCollection: AssetRegistry<T>? = null
        var asset: T? = null

        assetCollection = assetMaps[type] as AssetRegistry<T>?
        assetCollection?.let { asset = assetCollection.getById(id) }


        // Throws both when no registry exists for the type and when the registry has no asset with
        // this id.
        if (asset == null) {
            throw RuntimeException("No asset found with ID \"$id\" and type \"$type\"")
        }

        return asset!!
    }

    override fun describeContents() = 0

    /**
     * Asset configuration is never part of undo and redo.
     */
    override fun isRevertible() = false

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AssetConfig> = object : Parcelable.Creator<AssetConfig> {
            override fun createFromParcel(source: Parcel) =
                    AssetConfig(source)

            override fun newArray(size: Int) = arrayOfNulls<AssetConfig>(size)
        }
    }
}
