/*
 * Keeps one point, two radii and a rotation in two coordinate spaces, source and destination,
 * linked by a transformation and its inverse. Each quantity lives in a pair of caches, one per
 * side, each with its own dirty flag. A setter stores the value, clears its own flag and runs that
 * cache's onSet callback. A getter recomputes a dirty value from the other side before returning
 * it. updateTransformation swaps the transformation, refreshes the inverse and re-marks the pairs,
 * and instances are recycled through the companion object pool, with source width and height
 * needing to be set before setSourceScale reads them.
 */
package ly.img.android.pesdk.utils

import app.geometry.ObjectPool
import app.geometry.Poolable
import app.geometry.Resettable
import app.geometry.Transformation
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.min

/**
 * Pooled value object: get instances with obtain() and hand them back with recycle(), after which
 * the pool may return the same object again.
 */
class TransformedVector : Poolable, Resettable {
    /**
     * Link slot for the pool's chain of free instances; this class only stores it and returns it.
     */
    private var nextPoolable: Poolable? = null

    override fun getNextPoolable(): Poolable? = nextPoolable

    override fun setNextPoolable(p: Poolable?) {
        nextPoolable = p
    }

    /**
     * Every getter and setter below takes lock only when this is true; otherwise the same steps
     * run without locking.
     */
    val threadSafe = false
    val lock = ReentrantLock()


    /**
     * Source context size, used by setSourceScale and minSourceSize; both start at 1.0 and return
     * to it on reset, so scaled values stay unscaled until a size is set.
     */
    internal var sourceWidth = 1.0
    internal var sourceHeight = 1.0
    /**
     * Forward mapping from source to destination; replaced only in updateTransformation and
     * cleared in reset.
     */
    val transformation = Transformation.obtainPermanent()
    /**
     * Kept as the inverse of transformation by updateTransformation, which inverts into it after
     * each change; the source-side caches map through it.
     */
    val inverseTransformation = Transformation.obtainPermanent()


    /**
     * Two-float position cache: value is the stored array, updateFromRaw produces its replacement
     * when dirty, and onSet runs after each write.
     */
    internal inner class ArrayProperty<R, T : Any?>(
        var value: T,
        val updateFromRaw: T.() -> T,
        val onSet: () -> Unit
    ) {
        // Starts dirty, so the first read recomputes from the other side instead of returning the
        // zero-filled array.
        var dirty = true
    }

    /**
     * Single-float cache. Subclasses supply calculate, which derives the value from the opposite
     * side, and onSet runs after every direct write.
     */
    abstract class FloatProperty(
        val owner: TransformedVector,
        val onSet: () -> Unit
    ) {
        /**
         * True means cached is stale; it starts true, so the initial 0f is never returned without
         * a calculate call first.
         */
        var dirty = true
        var cached = 0f

        abstract fun calculate(): Float
    }

    // Each value is kept on the source and the destination side: setting one side marks the other
    // stale, and a stale side is computed from the other through the (inverse) transformation.
    internal val sourceRotationCache: FloatProperty = object : FloatProperty(this, { destinationRotationCache.dirty = true }) {
        // Reads destinationRotation through its getter, so a dirty destination angle is refreshed
        // first and then mapped back through the inverse.
        override fun calculate(): Float = inverseTransformation.mapAngle(destinationRotation)
    }
    /**
     * Backs destinationRotation and setDestinationRotationRaw.
     */
    internal val destinationRotationCache = RotationValueProvider(MarkSourceRotationChanged(this))
    internal val sourceRadiusCache: FloatProperty = object : FloatProperty(this, { destinationRadiusCache.dirty = true }) {
        // Maps destinationRadiusX back through the inverse; the getter refreshes that value first
        // if it is dirty.
        override fun calculate(): Float = inverseTransformation.mapRadius(destinationRadiusX)
    }
    /**
     * Backs destinationRadiusX and setDestinationRadiusX.
     */
    internal val destinationRadiusCache = RadiusValueProvider(MarkSourceRadiusChanged(this))
    /**
     * Backs sourceRadiusY and setSourceRadiusY, despite its name.
     */
    internal val destinationRadiusRawCache = InverseRadiusValueProvider(MarkRadiusScaleChanged(this))
    /**
     * Backs destinationRadiusY and setDestinationRadiusY; its calculate maps the stored value of
     * destinationRadiusRawCache.
     */
    internal val radiusScaleCache = RadiusCache(this, MarkDestinationRadiusRawChanged(this))

    /**
     * Source point as [x, y]; when dirty, it is rebuilt by the mapper given here from its current
     * array.
     */
    internal val sourcePosition = ArrayProperty<TransformedVector, FloatArray>(FloatArray(2), DestinationPointsMapper(this), MarkDestinationPositionChanged(this))
    /**
     * Destination point as [x, y]; when dirty, it is rebuilt by the mapper given here from its
     * current array.
     */
    internal val destinationPosition = ArrayProperty<TransformedVector, FloatArray>(FloatArray(2), SourcePointsMapper(this), MarkSourcePositionChanged(this))



    /**
     * All state comes from the property initializers; outside code normally gets instances through
     * obtain().
     */
    constructor() {}

    /**
     * Returns the stored array itself, not a copy, so writing into it changes the position without
     * clearing dirty or running onSet.
     */
    fun getSourcePosition(): FloatArray {
        val p = sourcePosition
        if (threadSafe) {
            lock.lock()
            try {
                // Clears the flag before recomputing, and the mapper's result replaces the array.
                if (p.dirty) {
                    p.dirty = false
                    p.value = p.updateFromRaw(p.value)
                }
            } finally {
                lock.unlock()
            }
        } else if (p.dirty) {
            p.dirty = false
            p.value = p.updateFromRaw(p.value)
        }
        return p.value
    }


    /**
     * Same lazy refresh as getSourcePosition, for the destination side; the returned array is the
     * stored one.
     */
    fun getDestinationPosition(): FloatArray {
        val p = destinationPosition
        if (threadSafe) {
            lock.lock()
            try {
                if (p.dirty) {
                    p.dirty = false
                    p.value = p.updateFromRaw(p.value)
                }
            } finally {
                lock.unlock()
            }
        } else if (p.dirty) {
            p.dirty = false
            p.value = p.updateFromRaw(p.value)
        }
        return p.value
    }


    // The larger of both radii; a non-finite radius is ignored.
    fun getDestinationRadius(): Float {
        val r = destinationRadiusX
        // If X is NaN the result is Y even when Y is also not finite. With X = 3 and Y = 5 the
        // result is 5, and with X = NaN and Y = 5 it is 5.
        return if (r.isInfinite() || r.isNaN()) destinationRadiusY else {
            val r2 = destinationRadiusY
            if (r2.isInfinite() || r2.isNaN()) destinationRadiusX else Math.max(destinationRadiusX, destinationRadiusY)
        }
    }

    // The larger of both radii; a non-finite radius is ignored.
    fun getSourceRadius(): Float {
        val r = sourceRadiusX
        // Same rule as getDestinationRadius on the source side: with X = 7 and Y = Infinity the
        // result is 7.
        return if (r.isInfinite() || r.isNaN()) sourceRadiusY else {
            val r2 = sourceRadiusY
            if (r2.isInfinite() || r2.isNaN()) sourceRadiusX else Math.max(sourceRadiusX, sourceRadiusY)
        }
    }

    /**
     * Lazily refreshed. A dirty value is recomputed from destinationRadiusX through the inverse
     * transformation, then cached until the next change.
     */
    val sourceRadiusX: Float
        get() {
            val c = sourceRadiusCache
            if (c.owner.threadSafe) {
                c.owner.lock.lock()
                try {
                    if (c.dirty) {
                        c.dirty = false
                        c.cached = c.calculate()
                    }
                } finally {
                    c.owner.lock.unlock()
                }
            } else if (c.dirty) {
                c.dirty = false
                c.cached = c.calculate()
            }
            return c.cached
        }

    /**
     * Reads destinationRadiusRawCache, the cache that setSourceRadiusY writes, refreshing it first
     * if it is dirty.
     */
    val sourceRadiusY: Float
        get() {
            val c = destinationRadiusRawCache
            if (c.owner.threadSafe) {
                c.owner.lock.lock()
                try {
                    if (c.dirty) {
                        c.dirty = false
                        c.cached = c.calculate()
                    }
                } finally {
                    c.owner.lock.unlock()
                }
            } else if (c.dirty) {
                c.dirty = false
                c.cached = c.calculate()
            }
            return c.cached
        }

    /**
     * Reads destinationRadiusCache, the cache that setDestinationRadiusX writes; a dirty value is
     * recomputed by that cache's calculate.
     */
    val destinationRadiusX: Float
        get() {
            val c = destinationRadiusCache
            if (c.owner.threadSafe) {
                c.owner.lock.lock()
                try {
                    if (c.dirty) {
                        c.dirty = false
                        c.cached = c.calculate()
                    }
                } finally {
                    c.owner.lock.unlock()
                }
            } else if (c.dirty) {
                c.dirty = false
                c.cached = c.calculate()
            }
            return c.cached
        }

    /**
     * Reads radiusScaleCache, whose calculate maps the stored value of destinationRadiusRawCache
     * through transformation.
     */
    val destinationRadiusY: Float
        get() {
            val c = radiusScaleCache
            if (c.owner.threadSafe) {
                c.owner.lock.lock()
                try {
                    if (c.dirty) {
                        c.dirty = false
                        c.cached = c.calculate()
                    }
                } finally {
                    c.owner.lock.unlock()
                }
            } else if (c.dirty) {
                c.dirty = false
                c.cached = c.calculate()
            }
            return c.cached
        }


    /**
     * Lazily refreshed destination angle; when dirty it is recomputed by
     * destinationRotationCache's calculate.
     */
    val destinationRotation: Float
        get() {
            val c = destinationRotationCache
            if (c.owner.threadSafe) {
                c.owner.lock.lock()
                try {
                    if (c.dirty) {
                        c.dirty = false
                        c.cached = c.calculate()
                    }
                } finally {
                    c.owner.lock.unlock()
                }
            } else if (c.dirty) {
                c.dirty = false
                c.cached = c.calculate()
            }
            return c.cached
        }


    /**
     * Lazily refreshed source angle; when dirty it is recomputed from destinationRotation through
     * the inverse.
     */
    val sourceRotation: Float
        get() {
            val c = sourceRotationCache
            if (c.owner.threadSafe) {
                c.owner.lock.lock()
                try {
                    if (c.dirty) {
                        c.dirty = false
                        c.cached = c.calculate()
                    }
                } finally {
                    c.owner.lock.unlock()
                }
            } else if (c.dirty) {
                c.dirty = false
                c.cached = c.calculate()
            }
            return c.cached
        }


    /**
     * Each coordinate read goes through getSourcePosition, so a dirty position is refreshed before
     * indexing.
     */
    val sourceX: Float
        get() = getSourcePosition()[0]

    val sourceY: Float
        get() = getSourcePosition()[1]

    val destinationX: Float
        get() = getDestinationPosition()[0]

    val destinationY: Float
        get() = getDestinationPosition()[1]

    /**
     * Resets both transformations and the source size to 1.0, then marks every cache on both sides
     * dirty. Cached values and arrays are left in place but will be recomputed on the next read.
     */
    override fun reset() {
        inverseTransformation.reset()
        transformation.reset()
        sourceWidth = 1.0
        sourceHeight = 1.0
        sourceRadiusCache.dirty = true
        destinationRadiusRawCache.dirty = true
        sourcePosition.dirty = true
        sourceRotationCache.dirty = true
        destinationRadiusCache.dirty = true
        radiusScaleCache.dirty = true
        destinationPosition.dirty = true
        destinationRotationCache.dirty = true
    }

    /**
     * Goes through the getters, so printing can recompute dirty values and clear their flags as a
     * side effect.
     */
    override fun toString(): String {
        return ("TransformedVector("
                + "sourceContextWidth=" + sourceWidth
                + ", sourceContextHeight=" + sourceHeight
                + ", transformation=" + transformation
                + ", sourceRotationRaw=" + sourceRotation
                + ", destinationRotationRaw=" + destinationRotation
                + ", sourceRadiusRaw=" + getSourceRadius()
                + ", destinationRadiusRaw=" + getDestinationRadius()
                + ", sourcePositionRaw=" + getSourcePosition().contentToString()
                + ", destinationPositionRaw=" + getDestinationPosition().contentToString()
                + ")")
    }

    /**
     * Stores the angle as given, without mapping, then runs onSet so the dependent side can be
     * marked for recomputation.
     */
    fun setDestinationRotationRaw(angleRad: Float) {
        val c = destinationRotationCache
        if (c.owner.threadSafe) {
            c.owner.lock.lock()
            try {
                c.cached = angleRad
                c.dirty = false
                c.onSet()
            } finally {
                c.owner.lock.unlock()
            }
        } else {
            c.cached = angleRad
            c.dirty = false
            c.onSet()
        }
    }

    /**
     * Writes the source X radius directly; the onSet of sourceRadiusCache marks
     * destinationRadiusCache dirty, so destinationRadiusX is recomputed on its next read.
     */
    fun setSourceRadiusX(value: Float) {
        val c = sourceRadiusCache
        if (c.owner.threadSafe) {
            c.owner.lock.lock()
            try {
                c.cached = value
                c.dirty = false
                c.onSet()
            } finally {
                c.owner.lock.unlock()
            }
        } else {
            c.cached = value
            c.dirty = false
            c.onSet()
        }
    }

    /**
     * Writes into destinationRadiusRawCache, the cache behind sourceRadiusY, then runs its onSet.
     */
    fun setSourceRadiusY(value: Float) {
        val c = destinationRadiusRawCache
        if (c.owner.threadSafe) {
            c.owner.lock.lock()
            try {
                c.cached = value
                c.dirty = false
                c.onSet()
            } finally {
                c.owner.lock.unlock()
            }
        } else {
            c.cached = value
            c.dirty = false
            c.onSet()
        }
    }

    /**
     * Stores the angle; the onSet of sourceRotationCache marks destinationRotationCache dirty, so
     * the destination angle is remapped later.
     */
    fun setSourceRotationRaw(angleRad: Float) {
        val c = sourceRotationCache
        if (c.owner.threadSafe) {
            c.owner.lock.lock()
            try {
                c.cached = angleRad
                c.dirty = false
                c.onSet()
            } finally {
                c.owner.lock.unlock()
            }
        } else {
            c.cached = angleRad
            c.dirty = false
            c.onSet()
        }
    }

    /**
     * Stores the value in destinationRadiusCache and runs its onSet; no mapping happens on write.
     */
    fun setDestinationRadiusX(value: Float) {
        val c = destinationRadiusCache
        if (c.owner.threadSafe) {
            c.owner.lock.lock()
            try {
                c.cached = value
                c.dirty = false
                c.onSet()
            } finally {
                c.owner.lock.unlock()
            }
        } else {
            c.cached = value
            c.dirty = false
            c.onSet()
        }
    }

    /**
     * Stores the value in radiusScaleCache and runs its onSet.
     */
    fun setDestinationRadiusY(value: Float) {
        val c = radiusScaleCache
        if (c.owner.threadSafe) {
            c.owner.lock.lock()
            try {
                c.cached = value
                c.dirty = false
                c.onSet()
            } finally {
                c.owner.lock.unlock()
            }
        } else {
            c.cached = value
            c.dirty = false
            c.onSet()
        }
    }

    /**
     * Every argument defaults to NaN, and any non-finite argument leaves its quantity untouched,
     * so callers pass only what changes.
     */
    fun setDestination(x: Float = Float.NaN, y: Float = Float.NaN, radiusX: Float = Float.NaN, radiusY: Float = Float.NaN, angle: Float = Float.NaN) {
        val p = destinationPosition
        val threadSafe = threadSafe
        if (threadSafe) {
            lock?.lock()
            try {
                // For radiusX = 4 and radiusY = NaN, setDestinationRadius(4) keeps the ratio. For
                // 4 and 2, both radii are set. For NaN and 2, setDestinationRadius(2) runs. If
                // both are non-finite, the middle branch is taken and nothing is written.
                if (radiusX.isFinite() && (radiusY.isInfinite() || radiusY.isNaN())) {
                    setDestinationRadius(radiusX)
                } else if (radiusX.isFinite() || radiusY.isInfinite() || radiusY.isNaN()) {
                    if (radiusX.isFinite() && radiusY.isFinite()) {
                        setDestinationRadiusX(radiusX)
                        setDestinationRadiusY(radiusY)
                    }
                } else {
                    setDestinationRadius(radiusY)
                }
                // A rotation is written only when it is finite.
                if (!angle.isInfinite() && !angle.isNaN()) setDestinationRotationRaw(angle)
                var changed = false
                // Each finite coordinate is written into the stored array. For setDestination(x =
                // 5f), only index 0 changes and y keeps whatever the array already holds.
                if (!x.isInfinite() && !x.isNaN()) {
                    p.value[0] = x
                    changed = true
                }
                if (!y.isInfinite() && !y.isNaN()) {
                    p.value[1] = y
                    changed = true
                }
                // onSet runs once even when both coordinates changed, and not at all when neither
                // was finite.
                if (changed) {
                    p.dirty = false
                    p.onSet()
                }
            } finally {
                lock?.unlock()
            }
        } else {
            if (radiusX.isFinite() && (radiusY.isInfinite() || radiusY.isNaN())) {
                setDestinationRadius(radiusX)
            } else if (radiusX.isFinite() || radiusY.isInfinite() || radiusY.isNaN()) {
                if (radiusX.isFinite() && radiusY.isFinite()) {
                    setDestinationRadiusX(radiusX)
                    setDestinationRadiusY(radiusY)
                }
            } else {
                setDestinationRadius(radiusY)
            }
            if (!angle.isInfinite() && !angle.isNaN()) setDestinationRotationRaw(angle)
            var changed = false
            if (!x.isInfinite() && !x.isNaN()) {
                p.value[0] = x
                changed = true
            }
            if (!y.isInfinite() && !y.isNaN()) {
                p.value[1] = y
                changed = true
            }
            if (changed) {
                p.dirty = false
                p.onSet()
            }
        }
    }

    /**
     * Unlike setDestination, x and y are required and always written. A finite rotation is also
     * always applied, defaulting to the current sourceRotation, which is read and refreshed first.
     */
    fun setSource(x: Float, y: Float, radiusX: Float = Float.NaN, radiusY: Float = Float.NaN, angle: Float = sourceRotation) {
        val p = sourcePosition
        if (threadSafe) {
            lock?.lock()
            try {
                if (radiusX.isFinite() && (radiusY.isInfinite() || radiusY.isNaN())) {
                    setSourceRadius(radiusX)
                } else if (radiusX.isFinite() || radiusY.isInfinite() || radiusY.isNaN()) {
                    if (radiusX.isFinite() && radiusY.isFinite()) {
                        setSourceRadiusX(radiusX)
                        setSourceRadiusY(radiusY)
                    }
                } else {
                    setSourceRadius(radiusY)
                }
                // Runs even for the default angle, so its onSet marks the destination rotation
                // dirty on every call.
                setSourceRotationRaw(angle)
                p.value[0] = x
                p.value[1] = y
                p.dirty = false
                p.onSet()
            } finally {
                lock?.unlock()
            }
        } else {
            if (radiusX.isFinite() && (radiusY.isInfinite() || radiusY.isNaN())) {
                setSourceRadius(radiusX)
            } else if (radiusX.isFinite() || radiusY.isInfinite() || radiusY.isNaN()) {
                if (radiusX.isFinite() && radiusY.isFinite()) {
                    setSourceRadiusX(radiusX)
                    setSourceRadiusY(radiusY)
                }
            } else {
                setSourceRadius(radiusY)
            }
            setSourceRotationRaw(angle)
            p.value[0] = x
            p.value[1] = y
            p.dirty = false
            p.onSet()
        }
    }

    /**
     * Wraps updateTransformation in the lock when threadSafe is set. Omitted sizes default to 1.0,
     * which also replaces any earlier size.
     */
    fun setTransformationLocked(transformation: Transformation?, sourceWidth: Double = 1.0, sourceHeight: Double = 1.0) {
        if (threadSafe) {
            lock?.lock()
            try {
                updateTransformation(transformation, sourceWidth, sourceHeight)
            } finally {
                lock?.unlock()
            }
        } else {
            updateTransformation(transformation, sourceWidth, sourceHeight)
        }
    }

    /**
     * Takes no lock itself, so concurrent callers should go through setTransformationLocked.
     */
    fun updateTransformation(transformation: Transformation?, sourceWidth: Double, sourceHeight: Double) {
        this.sourceWidth = sourceWidth
        this.sourceHeight = sourceHeight
        // A null transformation resets the forward mapping instead of keeping the previous one.
        if (null == transformation) {
            this.transformation.reset()
        } else {
            this.transformation.set(transformation)
        }
        // Must follow the assignment above, or the source-side caches would map through the
        // inverse of the old transformation.
        this.transformation.invert(inverseTransformation)
        // Whichever side holds the last set value keeps it, the other side gets recomputed.
        destinationRadiusCache.dirty = !sourceRadiusCache.dirty
        radiusScaleCache.dirty = !destinationRadiusRawCache.dirty
        destinationPosition.dirty = !sourcePosition.dirty
        destinationRotationCache.dirty = !sourceRotationCache.dirty
    }

    /**
     * Converts the integer sizes to Double and goes through the locked path.
     */
    fun setTransformationInt(transformation: Transformation?, sourceWidth: Int, sourceHeight: Int) {
        setTransformationLocked(transformation, sourceWidth.toDouble(), sourceHeight.toDouble())
    }

    /**
     * @param scaleX                 x position in relation to the source context width
     * @param scaleY                 y position in relation to the source context height
     * @param scaleRadiusX           x radius in relation to the smaller side of the source context
     * @param scaleRadiusY           y radius in relation to the smaller side of the source context
     * @param angle                  source rotation, ignored when not finite
     */
    fun setSourceScale(scaleX: Double, scaleY: Double, scaleRadiusX: Double, scaleRadiusY: Double, angle: Float) {
        // Needs the source size set first, because positions are multiplied by sourceWidth and
        // sourceHeight and radii by minSourceSize. With an 800×600 source, scaleX = 0.5 gives x =
        // 400 and scaleRadiusX = 0.1 gives 60.
        val p = sourcePosition
        if (threadSafe) {
            lock?.lock()
            try {
                if (scaleRadiusX.isFinite() && (scaleRadiusY.isInfinite() || scaleRadiusY.isNaN())) {
                    // Radius branches follow setDestination: one finite radius keeps the current
                    // ratio through setSourceRadius, two finite radii are set separately, and none
                    // changes nothing.
                    setSourceRadius((scaleRadiusX * minSourceSize).toFloat())
                } else if (scaleRadiusX.isFinite() || scaleRadiusY.isInfinite() || scaleRadiusY.isNaN()) {
                    if (scaleRadiusX.isFinite() && scaleRadiusY.isFinite()) {
                        setSourceRadiusX((scaleRadiusX * minSourceSize).toFloat())
                        setSourceRadiusY((scaleRadiusY * minSourceSize).toFloat())
                    }
                } else {
                    setSourceRadius((scaleRadiusY * minSourceSize).toFloat())
                }
                if (!angle.isInfinite() && !angle.isNaN()) setSourceRotationRaw(angle)
                // x and y are checked separately, and each finite one clears dirty and runs onSet
                // on its own, so onSet can run twice.
                if (!scaleX.isInfinite() && !scaleX.isNaN()) {
                    p.value[0] = (scaleX * sourceWidth).toFloat()
                    p.dirty = false
                    p.onSet()
                }
                if (!scaleY.isInfinite() && !scaleY.isNaN()) {
                    p.value[1] = (scaleY * sourceHeight).toFloat()
                    p.dirty = false
                    p.onSet()
                }
            } finally {
                lock?.unlock()
            }
        } else {
            if (scaleRadiusX.isFinite() && (scaleRadiusY.isInfinite() || scaleRadiusY.isNaN())) {
                setSourceRadius((minSourceSize * scaleRadiusX).toFloat())
            } else if (scaleRadiusX.isFinite() || scaleRadiusY.isInfinite() || scaleRadiusY.isNaN()) {
                if (scaleRadiusX.isFinite() && scaleRadiusY.isFinite()) {
                    setSourceRadiusX((minSourceSize * scaleRadiusX).toFloat())
                    setSourceRadiusY((minSourceSize * scaleRadiusY).toFloat())
                }
            } else {
                setSourceRadius((minSourceSize * scaleRadiusY).toFloat())
            }
            if (!angle.isInfinite() && !angle.isNaN()) setSourceRotationRaw(angle)
            if (!scaleX.isInfinite() && !scaleX.isNaN()) {
                p.value[0] = (scaleX * sourceWidth).toFloat()
                p.dirty = false
                p.onSet()
            }
            if (!scaleY.isInfinite() && !scaleY.isNaN()) {
                p.value[1] = (scaleY * sourceHeight).toFloat()
                p.dirty = false
                p.onSet()
            }
        }
    }

    // Sets the larger radius and scales the other one so the ratio between both stays.
    fun setDestinationRadius(radius: Float) {
        // The ratio is taken before either radius is written. A zero or NaN denominator makes it
        // non-finite and it falls back to 1, so both radii become the given radius.
        val rs = destinationRadiusX / destinationRadiusY
        val rs2 = if (rs.isInfinite() || rs.isNaN()) 1f else rs
        // With X = 4, Y = 2 and radius 10, the ratio is 2 and the result is X = 10, Y = 5. With X
        // = 2, Y = 4, the else branch gives Y = 10, X = 0.5 × 10 = 5.
        if (destinationRadiusX >= destinationRadiusY) {
            val r = radius
            setDestinationRadiusX(r)
            setDestinationRadiusY(r / rs2)
        } else {
            setDestinationRadiusX(rs2 * radius)
            setDestinationRadiusY(radius)
        }
    }

    // Sets the larger radius and scales the other one so the ratio between both stays.
    fun setSourceRadius(radius: Float) {
        // Same scheme as setDestinationRadius on the source side. With X = 6, Y = 3 and radius 12,
        // the result is X = 12, Y = 6.
        val rs = sourceRadiusX / sourceRadiusY
        val rs2 = if (rs.isInfinite() || rs.isNaN()) 1f else rs
        if (sourceRadiusX >= sourceRadiusY) {
            val r = radius
            setSourceRadiusX(r)
            setSourceRadiusY(r / rs2)
        } else {
            setSourceRadiusX(rs2 * radius)
            setSourceRadiusY(radius)
        }
    }

    /**
     * Sets both coordinates at once in the stored array, clears dirty and runs onSet once.
     */
    fun setDestinationPosition(x: Float, y: Float) {
        val p = destinationPosition
        if (threadSafe) {
            lock?.lock()
            try {
                p.value[0] = x
                p.value[1] = y
                p.dirty = false
                p.onSet()
            } finally {
                lock?.unlock()
            }
        } else {
            p.value[0] = x
            p.value[1] = y
            p.dirty = false
            p.onSet()
        }
    }

    fun translateDestinationPosition(x: Float, y: Float) {
        // Reads the current destination through the getters before the lock is taken. A stale
        // position is recomputed first, and only then is the offset added, so (10, 20) moved by
        // (5, -3) becomes (15, 17).
        val x0 = destinationX
        val y0 = destinationY
        val p = destinationPosition
        if (threadSafe) {
            lock?.lock()
            try {
                p.value[0] = x0 + x
                p.value[1] = y0 + y
                p.dirty = false
                p.onSet()
            } finally {
                lock?.unlock()
            }
        } else {
            p.value[0] = x0 + x
            p.value[1] = y0 + y
            p.dirty = false
            p.onSet()
        }
    }

    /**
     * The shorter source side, the base for scaled radii; for 800×600 it is 600.
     */
    val minSourceSize: Double
        get() = min(sourceWidth, sourceHeight)

    /**
     * Hands this instance back to the shared pool; it must not be used afterwards, since obtain()
     * may give it out again.
     */
    override fun recycle() {
        Companion.release(this)
    }

    /**
     * Does nothing; resetting state is left to reset().
     */
    override fun clearState() {
    }

    // Nothing to release.
    protected fun finalize() {
    }

    /**
     * Shared pool for up to 1000 instances, creating new ones with the no-argument constructor.
     */
    companion object : ObjectPool<TransformedVector>(1000, { TransformedVector() }) {
        // Takes an instance from the pool through acquire, marked static for Java callers.
        @JvmStatic
        fun obtain(): TransformedVector = acquire()
    }
}
