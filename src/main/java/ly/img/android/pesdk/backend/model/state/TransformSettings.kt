/*
 * Holds the image transform tool's state (crop rectangle, aspect, 90° orientation, free rotation
 * offset, horizontal flip and crop mask look) and turns it into pixel crop rectangles and
 * transformations. The crop is stored as a RelativeRect measured against the image bounds.
 * getCropRect converts it to a MultiRect through computeCropRect, which fits it to the fixed
 * aspect and keeps the rotated crop inside the image, then caches the result in cropRect. Each
 * setter writes the delegated values, clears isCropRectDirty so the next getCropRect recomputes,
 * and dispatches TransformSettings events. initWithLoadState has to run once the image size is
 * known, because it fills imageRect and minimalCropSpace, and these stay empty and zero until
 * then.
 */
package ly.img.android.pesdk.backend.model.state

import action.OutletAction
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import app.model2.CropAspectAsset
import app.geometry.MultiRect
import app.geometry.RelativeRect
import app.geometry.Transformation
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock
import kotlin.concurrent.write
import ly.img.android.pesdk.backend.layer.base.LayerBase
import ly.img.android.ToolType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class TransformSettings : AbsLayerSettings {

    var orientationRotationValue: Int by ImglySettings.ValueDelegate(
        0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )
    var aspect: CropAspectAsset? by ImglySettings.ValueDelegate(
        null, CropAspectAsset::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )
    /**
     * -1.0 means "no ratio set"; getAspectRatio2 then falls back to the loaded image's aspect.
     */
    private var aspectRationValue: Double by ImglySettings.ValueDelegate(
        -1.0, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, false, arrayOf(), null, null, null, null, null
    )
    var horizontalFlippedValue: Boolean by ImglySettings.ValueDelegate(
        false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )
    var hasFixedAspect: Boolean by ImglySettings.ValueDelegate(
        false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )
    /**
     * Added to orientationRotationValue by the rotation getter; guarded by rotationAccessLock when
     * written from updateOrientationOffset.
     */
    var orientationOffset: Float by ImglySettings.ValueDelegate(
        0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )
        private set
    /**
     * Relative to imageRect; getCropRect projects it onto pixels by calling
     * setReference(imageRect).
     */
    var currentRelativeCropRect: RelativeRect by ImglySettings.ValueDelegate(
        RelativeRect(0), RelativeRect::class.java, RevertStrategy.CLONE_REVERT, true, arrayOf(), null, null, null, null, null
    )
        private set
    /**
     * Cached pixel crop, reused by getCropRect only while isCropRectDirty is true and this rect is
     * not empty.
     */
    private val cropRect = MultiRect.obtainSized(0.0f, 0.0f)
    /**
     * Despite the name, true means cropRect holds an up-to-date result; every setter and
     * onSaveState set it to false to force recomputation.
     */
    val isCropRectDirty = AtomicBoolean(false)
    /**
     * Smallest allowed crop side as a fraction of the image, set in initWithLoadState; it stays
     * 0.0 before that, so no crop is enlarged.
     */
    private var minimalCropSpace = 0.0
    /**
     * Stays empty until initWithLoadState or the first getImageRect call fills it from LoadState.
     */
    private val imageRect = Rect()
    private val tempCropRect = RectF()
    /**
     * When set, resolveAspect picks this or forceLandscapeCrop by crop orientation instead of
     * searching the asset config.
     */
    private var forcePortraitCrop: CropAspectAsset? by ImglySettings.ValueDelegate(
        null, CropAspectAsset::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )
    private var forceLandscapeCrop: CropAspectAsset? by ImglySettings.ValueDelegate(
        null, CropAspectAsset::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )
    /**
     * Shared scratch transformation; every use is wrapped in synchronized(renderTransformation)
     * because computeCropRect may run on several threads.
     */
    private val renderTransformation = Transformation.obtainPermanent()
    /**
     * Guards imageRect and reads that depend on it; fair locks hand access out in arrival order.
     */
    private val cropRectAccessLock = ReentrantReadWriteLock(true)
    val rotationAccessLock = ReentrantReadWriteLock(true)
    /**
     * Guards the cropRect cache in getCropRect. It is always taken before cropRectAccessLock,
     * never the other way round.
     */
    private val cropAccessLock = ReentrantReadWriteLock(true)
    /**
     * This mask field and the three after it are copied from the chosen CropAspectAsset in
     * updateAspect.
     */
    var isCropMaskEnabled: Boolean by ImglySettings.ValueDelegate(
        false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )
        private set
    var shouldExportWithCropMask: Boolean by ImglySettings.ValueDelegate(
        false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )
        private set
    var cropMaskColor: Int by ImglySettings.ValueDelegate(
        0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )
        private set
    var cropMaskCornerRadius: Float by ImglySettings.ValueDelegate(
        0.5f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )
        private set

    init {
        // Notifies listeners at construction that a crop rect is available.
        dispatchEvent("TransformSettings.CROP_RECT", false)
    }

    constructor()

    constructor(parcel: Parcel) : super(parcel)

    final override fun getLayerName() = "imgly_tool_transform"

    final override fun isToolEnabled(): Boolean = supports(ToolType.TRANSFORM)

    fun getDefaultCropAspect(): Float = DEFAULT_CROP_ASPECT

    final override fun getCanvasMode(): Int? = 48

    final override fun isUnique() = true

    final override fun createState(): LayerBase = OutletAction(stateHandler)

    /**
     * Read under rotationAccessLock so the offset and base rotation are seen together.
     */
    val rotation: Float
        get() {
            rotationAccessLock.readLock().withLock {
                // Adding 360 keeps small negative sums positive, e.g. 0 + (-10) + 360 = 350; a sum
                // below -360 would still come out negative, since Kotlin's % keeps the dividend's
                // sign.
                return (this.orientationRotationValue + this.orientationOffset + 360f) % 360
            }
        }

    /**
     * Returns the current aspect, or picks one from the asset config that fits the current crop rect.
     */
    fun resolveAspect(): CropAspectAsset {
        // An explicitly set aspect is returned as is; only a null aspect triggers the search
        // below.
        var aspectAsset = aspect
        if (aspectAsset == null) {
            val assetConfig = getStateOf(AssetConfig::class.java)

            val loadSettings = getStateOf(LoadState::class.java)
            val rect = this.currentRelativeCropRect

            val aspectRect = MultiRect.obtain()
            rect.setReference(getImageRect())
            rect.getRect(aspectRect)

            // A projected side of 1px or less counts as unset, so the loaded image size is used
            // instead.
            val width = if (aspectRect.width() > 1) aspectRect.width() else loadSettings.imageSize.width.toFloat()
            val height = if (aspectRect.height() > 1) aspectRect.height() else loadSettings.imageSize.height.toFloat()

            aspectRect.recycle()

            // A zero-sized image cannot give a ratio, so free crop is returned without consulting
            // the config.
            if (height == 0f || width == 0f) {
                return CropAspectAsset.FREE_CROP
            }
            // Nearest-ratio search: e.g. a 1600x900 crop (1.778) prefers a 16:9 asset over 4:3,
            // but the first free-crop asset met ends the loop and wins.
            if (forcePortraitCrop == null) {
                val textureAspect = width / height
                var minimalDifference = Float.MAX_VALUE
                for (asset in assetConfig.getAssetCollection(CropAspectAsset::class.java)) {
                    val difference = Math.abs(asset.value.toFloat() - textureAspect)
                    if (asset.isFreeCropAspect) {
                        aspectAsset = asset
                        break
                    }
                    if (minimalDifference > difference) {
                        aspectAsset = asset
                        minimalDifference = difference
                    }
                }
            } else if (width / height > 1.0f) {
                aspectAsset = forceLandscapeCrop
            } else {
                aspectAsset = forcePortraitCrop
            }

            // Reached when the collection is empty, or when forceLandscapeCrop is null for a crop
            // that is wider than tall.
            if (aspectAsset == null) {
                throw IllegalArgumentException("No CropAspectAsset found, please define one.")
            }
        }
        return aspectAsset
    }

    final override fun onAttach(stateHandler: StateHandler) {
        super.onAttach(stateHandler)
    }

    fun initWithLoadState(loadState: LoadState) {
        val fastImageSize = loadState.imageSize
        // imageRect must be set before resolveAspect, which reads it through getImageRect.
        cropRectAccessLock.write {
            getImageRect().set(0, 0, fastImageSize.width, fastImageSize.height)
            isCropRectDirty.set(false)
        }

        updateAspect(resolveAspect())

        // E.g. an 800x600 image gives 8 / 600 ≈ 0.0133 of the image; tiny images are capped at
        // 1.0, the full image.
        minimalCropSpace = Math.min(
            MINIMAL_CROP_SPACE.toDouble() / Math.min(
                fastImageSize.width,
                fastImageSize.height
            ), 1.0
        )
        notifyChange()
    }

    final override fun onSaveState(saveState: Settings.SaveState) {
        super.onSaveState(saveState)
        // Forces the next getCropRect to recompute after state is saved.
        isCropRectDirty.set(false)
    }

    fun getAspectRatio2(): Double {
        // Sentinel check: -1.0 is replaced by the loaded image's aspect ratio.
        return if (this.getAspectRatioValue() == -1.0) {
            val loadState = getStateOf(LoadState::class.java)
            loadState.imageSize.aspect
        } else {
            this.getAspectRatioValue()
        }
    }

    fun getAspectRatioValue(): Double {
        return this.aspectRationValue
    }

    fun getImageRect(): Rect {
        // An empty rect means the size has not been loaded yet; it is filled lazily from
        // LoadState.
        if (this.imageRect.isEmpty) {
            cropRectAccessLock.write {
                val loadSettings = getStateOf(LoadState::class.java)
                val size = loadSettings.imageSize
                this.imageRect.set(0, 0, size.width, size.height)
            }
        }
        return this.imageRect
    }

    @Synchronized
    fun updateAspect(aspect: CropAspectAsset) {
        this.aspect = aspect
        // A free aspect leaves aspectRationValue unchanged; a fixed aspect with no value stores
        // -1.0, which getAspectRatio2 turns into the image aspect.
        if (aspect.isFreeCropAspect) {
            hasFixedAspect = false
        } else {
            hasFixedAspect = true
            val ratio = aspect.value
            if (ratio != null) {
                this.setAspectRatioValue(ratio.toDouble())
            } else {
                this.setAspectRatioValue(-1.0)
            }
        }
        this.isCropRectDirty.set(false)
        cropMaskColor = aspect.cropMaskColor
        cropMaskCornerRadius = aspect.cropMaskCornerRadius
        shouldExportWithCropMask = aspect.shouldExportWithCropMask
        isCropMaskEnabled = aspect.isCropMaskEnabled
        this.dispatchEvent("TransformSettings.ASPECT", false)
    }

    fun setAspectRatioValue(value: Double) {
        this.aspectRationValue = value
    }

    /**
     * The offset is written under rotationAccessLock so the rotation getter never reads it
     * half-updated.
     */
    fun updateOrientationOffset(offset: Float) {
        rotationAccessLock.write {
            this.orientationOffset = offset
            this.isCropRectDirty.set(false)
        }
        dispatchEvent("TransformSettings.ROTATION", false)
        dispatchEvent("TransformSettings.ORIENTATION_OFFSET", false)
    }

    /**
     * The passed rect is changed in place and then stored as currentRelativeCropRect.
     */
    fun updateCurrentRelativeCropRect(cropRect: RelativeRect) {

        // Check if cropRect is to small make it bigger:
        if (cropRect.right - cropRect.left < minimalCropSpace || cropRect.bottom - cropRect.top < minimalCropSpace) {
            // Enlarges the rect around its centre while keeping its ratio. With minimalCropSpace
            // 0.02 and a 0.01 x 0.005 rect, ratio 2 gives half sizes 0.02 and 0.01, so the result
            // is 0.04 x 0.02. The result is not clamped to 0..1.
            val ratio = (cropRect.right - cropRect.left) / (cropRect.bottom - cropRect.top)
            var addWidthCenter: Double
            var addHeightCenter: Double
            if (ratio > 1) {
                addWidthCenter = ratio * minimalCropSpace / 2.0
                addHeightCenter = minimalCropSpace / 2.0
            } else {
                addWidthCenter = minimalCropSpace / 2.0
                addHeightCenter = minimalCropSpace / ratio / 2.0
            }

            val centerHorizontal = (cropRect.left + cropRect.right) / 2.0
            val centerVertical = (cropRect.top + cropRect.bottom) / 2.0

            val left = centerHorizontal - addWidthCenter
            val top = centerVertical - addHeightCenter
            val right = centerHorizontal + addWidthCenter
            val bottom = centerVertical + addHeightCenter
            cropRect.left = left
            cropRect.top = top
            cropRect.right = right
            cropRect.bottom = bottom
        }

        currentRelativeCropRect = cropRect
        this.isCropRectDirty.set(false)
        dispatchEvent("TransformSettings.CROP_RECT_TRANSLATE", false)
    }

    /**
     * Converts the pixel MultiRect into relative values by writing into the current relative rect
     * object, then runs it through updateCurrentRelativeCropRect for the minimum-size check.
     */
    fun setCropRect(cropRect: MultiRect) {
        val originRect = this.currentRelativeCropRect
        cropRectAccessLock.read {
            originRect.fromRect(getImageRect(), cropRect)
        }
        this.updateCurrentRelativeCropRect(originRect)
    }

    fun setOrientation(nextRotation: Int) {
        // Only a change between 0/180 and 90/270 parity swaps crop dimensions; e.g. 90 to 270
        // leaves both at 90, so the else branch just stores the rotation.
        val currentRotationBase = this.orientationRotationValue % 180
        val nextRotation90Based = nextRotation % 180

        if (currentRotationBase != nextRotation90Based) {
            // Swaps width and height around the centre: a 400x300 crop becomes 300x400 with the
            // same centre.
            val newRect = this.getCropRect()
            val left = newRect.centerX() - newRect.height() / 2f
            val top = newRect.centerY() - newRect.width() / 2f
            val right = newRect.centerX() + newRect.height() / 2f
            val bottom = newRect.centerY() + newRect.width() / 2f

            newRect.set(left, top, right, bottom)

            // A free aspect simply inverts the stored ratio to match the swapped crop.
            if (!this.hasFixedAspect) {
                this.setCropRect(newRect)
                this.setAspectRatioValue(1.0 / this.getAspectRatioValue())
                this.orientationRotationValue = nextRotation
                this.isCropRectDirty.set(false)
                dispatchEvent("TransformSettings.ROTATION", false)
                dispatchEvent("TransformSettings.ORIENTATION", false)
                dispatchEvent("TransformSettings.CROP_RECT_TRANSLATE", false)
            } else {
                // Find values
                val nextAspect = 1.0 / this.getAspectRatioValue()

                val assetConfig = getStateOf(AssetConfig::class.java)
                var freeAspectFound = false

                assetConfig.getAssetCollection(CropAspectAsset::class.java).forEach {
                    if (Math.abs(it.value.toDouble() - nextAspect) < 0.01) {
                        aspect = it
                        this.setAspectRatioValue(it.value.toDouble())
                        freeAspectFound = true
                    }
                }

                this.orientationRotationValue = nextRotation
                this.isCropRectDirty.set(false)
                dispatchEvent("TransformSettings.ROTATION", false)
                dispatchEvent("TransformSettings.ORIENTATION", false)
                // Without a matching asset, the aspect and relative crop stay as they were, and
                // the next computeCropRect refits the crop to the old aspect.
                if (freeAspectFound) {
                    this.setCropRect(newRect)
                    this.isCropRectDirty.set(false)
                    dispatchEvent("TransformSettings.CROP_RECT_TRANSLATE", false)
                    dispatchEvent("TransformSettings.ASPECT", false)
                }
            }
            // newRect came from the pool via getCropRect() and must be returned to it.
            newRect.recycle()
        } else {
            this.orientationRotationValue = nextRotation
            this.isCropRectDirty.set(false)
            dispatchEvent("TransformSettings.ROTATION", false)
            dispatchEvent("TransformSettings.ORIENTATION", false)
        }
    }

    /**
     * Writes into result the pixel crop projected from currentRelativeCropRect. When
     * checkNextOrientation is set, it also fits the crop to the aspect and the rotated image;
     * every caller shown passes true.
     */
    private fun computeCropRect(result: MultiRect, imageRect: Rect, checkNextOrientation: Boolean) {
        val relativeCropRect = currentRelativeCropRect
        relativeCropRect.setReference(imageRect)
        relativeCropRect.getRect(result)

        if (checkNextOrientation) {
            var nextWidth: Double
            var nextHeight: Double
            nextWidth = result.width().toDouble()
            nextHeight = result.height().toDouble()

            val nextOrientationFloat = nextWidth / nextHeight
            var hasChangedSize = false
            var nextFixAspect = nextOrientationFloat
            val aspectAsset = resolveAspect()
            if (!aspectAsset.isFreeCropAspect) {
                val definedAspect = aspectAsset.value.toDouble()
                nextFixAspect = definedAspect
                // Shrinks one side to meet the fixed aspect: a 400x400 crop with aspect 2 drops to
                // height 200, and with aspect 0.5 to width 200.
                if (nextOrientationFloat != definedAspect) {
                    if (definedAspect >= nextOrientationFloat) {
                        nextHeight = nextWidth / definedAspect
                        hasChangedSize = true
                    } else if (definedAspect < nextOrientationFloat) {
                        nextWidth = nextHeight * definedAspect
                        hasChangedSize = true
                    }
                }
            }

            // validRect becomes the largest rect with the crop's proportions whose rotated
            // bounding box fits the image's dimensions. For a 1000x1000 image and crop at 45°, the
            // bounding box is about 1414 wide, so scaleFactor is about 0.707 and validRect about
            // 707x707.
            val validRect = MultiRect.obtainCopy(result)

            // Projecting vertical / horizontal overhangs inside
            synchronized(renderTransformation) {
                renderTransformation.setRotate(this.rotation, result.centerX(), result.centerY())
                val resultRadius = renderTransformation.mapRadius(1F)
                val rotation = renderTransformation.rotation
                val halfWidth = validRect.width() / 2f
                val halfHeight = validRect.height() / 2f

                val radialTransformation = renderTransformation.tmpMatrix?.also { it.reset() }
                    ?: Matrix().also { renderTransformation.tmpMatrix = it }

                radialTransformation.setRotate(rotation)

                radialTransformation.mapRect(validRect)
                val scaleFactor = resultRadius *
                    Math.min(
                        imageRect.width() / validRect.width(),
                        imageRect.height() / validRect.height()
                    )

                val proportionalWidth = halfWidth * scaleFactor
                val proportionalHeight = halfHeight * scaleFactor

                // Centres validRect on the image centre after rotating it about the crop centre.
                renderTransformation.point[0] = imageRect.exactCenterX()
                renderTransformation.point[1] = imageRect.exactCenterY()
                renderTransformation.mapPoints(renderTransformation.point)

                val centerX = renderTransformation.point[0]
                val centerY = renderTransformation.point[1]

                validRect.left = centerX - proportionalWidth
                validRect.top = centerY - proportionalHeight
                validRect.right = centerX + proportionalWidth
                validRect.bottom = centerY + proportionalHeight
            }

            val rotatedWidth = validRect.width().toDouble()
            val rotatedHeight = validRect.height().toDouble()
            val nextRotatedFloat = rotatedWidth / rotatedHeight

            // Caps the crop to validRect's size while keeping the target aspect, limiting width or
            // height depending on which is the binding side.
            if (nextFixAspect >= nextRotatedFloat && nextWidth > rotatedWidth) {
                nextWidth = rotatedWidth
                nextHeight = nextWidth / nextFixAspect
                hasChangedSize = true
            } else if (nextFixAspect <= nextRotatedFloat && nextHeight > rotatedHeight) {
                nextHeight = rotatedHeight
                nextWidth = nextHeight * nextFixAspect
                hasChangedSize = true
            }

            // The resized crop keeps its previous centre.
            if (hasChangedSize) {
                result.set(
                    (result.centerX() - nextWidth / 2.0).toFloat(),
                    (result.centerY() - nextHeight / 2.0).toFloat(),
                    (result.centerX() + nextWidth / 2.0).toFloat(),
                    (result.centerY() + nextHeight / 2.0).toFloat()
                )
            }

            // Here rotation is the property again, since the local value ended with the block;
            // mapRect turns the rotated crop into its axis-aligned bounding box.
            validRect.copyFrom(result)
            synchronized(renderTransformation) {
                renderTransformation.setRotate(rotation, validRect.centerX(), validRect.centerY())
                renderTransformation.mapRect(validRect)
            }

            // After the size is calculated
            // the position has to be scanned for overhang from the image
            validRect.clamped = true
            validRect.bounds.set(imageRect)
            validRect.applyAspect(null)

            val lastCenterX = validRect.centerX()
            val lastCenterY = validRect.centerY()
            // center the inner rect
            result.moveInside(
                lastCenterX - result.width() / 2,
                lastCenterY - result.height() / 2
            )

            result.applyAspect(null)
            validRect.recycle()
        }
    }

    fun isHorizontalFlipped() = this.horizontalFlippedValue

    /**
     * Double-checked cache. A read-locked fast path copies a valid cached rect. Under the write
     * lock, compareAndSet lets only one thread recompute, and a thread that finds the cache
     * already valid copies it instead. The caller's rect receives a copy, never the cache itself.
     */
    fun getCropRect(multiRect: MultiRect): MultiRect {
        cropAccessLock.read {
            if (isCropRectDirty.get() && !cropRect.isEmpty) {
                multiRect.copyFrom(cropRect)
                return multiRect
            }
        }
        cropAccessLock.write {
            if (!isCropRectDirty.compareAndSet(false, true) && !cropRect.isEmpty) {
                multiRect.copyFrom(cropRect)
            } else {
                cropRectAccessLock.read {
                    computeCropRect(multiRect, getImageRect(), true)
                    cropRect.copyFrom(multiRect)
                    isCropRectDirty.set(true)
                }
            }
        }
        return multiRect
    }

    /**
     * Returns a pooled MultiRect that the caller should recycle, as getTransformation and
     * setOrientation do.
     */
    fun getCropRect(): MultiRect {
        return getCropRect(MultiRect.obtain())
    }

    /**
     * Rotates about the crop centre, then mirrors horizontally about the same point when flipped;
     * the Transformation comes from the pool.
     */
    fun getTransformation(): Transformation {
        val currentCropRect = getCropRect()
        val translateCenterX = currentCropRect.centerX()
        val translateCenterY = currentCropRect.centerY()

        currentCropRect.recycle()
        return Transformation.obtain().also {
            it.setRotate(rotation, translateCenterX, translateCenterY)
            if (isHorizontalFlipped()) {
                it.postScale(-1F, 1F, translateCenterX, translateCenterY)
            }
        }
    }

    /**
     * Returns a new crop rectangle, computed from the current settings.
     *
     * @param transformation The transformation that should be applied to this rect;
     * @return Returns the transform rect;
     */
    fun getTransformedCropRect(transformation: Transformation): MultiRect {
        // Bypasses the cropRect cache and always recomputes.
        cropRectAccessLock.read {
            val transformedRect = MultiRect.obtain()
            computeCropRect(transformedRect, getImageRect(), true)
            transformation.mapMultiRect(transformedRect)
            return transformedRect
        }
    }

    /**
     * Same as getTransformedCropRect but fills the caller's rect instead of obtaining one.
     */
    fun transformCropRect(cropRect: MultiRect, transformation: Transformation) {
        cropRectAccessLock.read {
            computeCropRect(cropRect, getImageRect(), true)
            transformation.mapMultiRect(cropRect)
        }
    }

    /**
     * Reports no changes only when the crop covers the whole image within 0.001 on each edge,
     * there is no rotation offset, the aspect is unset or free, orientation is 0 and there is no
     * flip; e.g. left 0.0005 still counts as 0.
     */
    final override fun hasChanges(): Boolean {
        val relativeCropRect = currentRelativeCropRect
        var hasChanges = true
        if (Math.abs(0.0 - relativeCropRect.left) <= 0.001f && Math.abs(0.0 - relativeCropRect.top) <= 0.001f &&
            Math.abs(1.0 - relativeCropRect.right) <= 0.001f && Math.abs(1.0 - relativeCropRect.bottom) <= 0.001f &&
            !(Math.abs(orientationOffset) > 0.001f)
        ) {
            val aspectAsset = aspect
            if ((aspectAsset == null || aspectAsset.isFreeCropAspect) && orientationRotationValue == 0 && !isHorizontalFlipped()) {
                hasChanges = false
            }
        }
        return hasChanges
    }

    companion object {
        /**
         * Minimum crop side in image pixels, turned into a relative fraction in initWithLoadState.
         */
        @JvmField
        val MINIMAL_CROP_SPACE = 8

        /**
         * 1.25, returned by getDefaultCropAspect.
         */
        @JvmField
        val DEFAULT_CROP_ASPECT: Float = 5f / 4f

        /**
         * Parcelable factory; instances are rebuilt through the Parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransformSettings> = object : Parcelable.Creator<TransformSettings> {
            override fun createFromParcel(source: Parcel) = TransformSettings(source)

            override fun newArray(size: Int) = arrayOfNulls<TransformSettings>(size)
        }
    }
}
