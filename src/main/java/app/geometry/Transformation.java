/*
 * Extends Android's Matrix with pooling and with helpers for reading and mapping rotation.
 * Instances come from POOL through obtain and go back through recycle(); reset() clears the
 * recycled flag. getRotation and isRotated map two reference axis vectors through the matrix into
 * the instance's points scratch array, and getRotation and mapAngle synchronize on the instance.
 * EVALUATOR interpolates matrix values for animations and writes them into one permanent shared
 * Transformation.
 */
package app.geometry;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;


public final class Transformation extends Matrix implements Poolable, Resettable {
    public static final ObjectPool<Transformation> POOL = new ObjectPool<>(1000, new MatrixFactory());
    /**
     * Two vectors from the origin, (1000, 0) and (0, 1000), used as the x and y axes whose mapped
     * directions give the rotation.
     */
    public static final float[] REFERENCE_POINTS = new float[]{0.0f, 0.0f, 1000.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1000.0f};
    public static final MatrixEvaluator EVALUATOR;
    public boolean permanent;
    /**
     * Link slot that the pool reads through getNextPoolable.
     */
    public Poolable poolableParent;
    public final float[] point;
    /**
     * Scratch space for the mapped reference points.
     */
    public final float[] points;
    public volatile boolean recycled;
    /**
     * Created on first use by setRectMapping and reused after that.
     */
    public Matrix tmpMatrix;
    /**
     * Scratch space that MatrixEvaluator fills with getValues.
     */
    public final float[] values;

    /**
     * Interpolates between the matrix values of two transformations.
     */
    public static final class MatrixEvaluator implements TypeEvaluator {
        public Transformation matrix;

        @Override
        public final Object evaluate(float value, Object startValue, Object endValue) {
            // Interpolates each of the nine values linearly; for example, fraction 0.25 between 2
            // and 6 gives 2 * 0.75 + 6 * 0.25 = 3. The result is written into the end matrix's
            // values array and then into the single shared matrix, so every call returns the same
            // instance and overwrites the previous result.
            Transformation m0 = (Transformation) startValue;
            Transformation m = (Transformation) endValue;
            Matrix m1 = this.matrix;
            float[] startValues = m0.values;
            m0.getValues(startValues);
            float[] endValues = m.values;
            m.getValues(endValues);
            int length = endValues.length;
            for (int index = 0; index < length; index++) {
                float item = endValues[index] * value;
                endValues[index] = startValues[index] * (1.0f - value) + item;
            }
            m1.setValues(endValues);
            return m1;
        }
    }

    public static Transformation obtain() {
        return Transformation.POOL.acquire();
    }

    public static Transformation obtainPermanent() {
        Transformation matrix = obtain();
        matrix.permanent = true;
        return matrix;
    }

    public Transformation() {
        this.values = new float[9];
        this.points = new float[8];
        this.point = new float[2];
    }

    @Override
    public final void clearState() {
    }

    @Override
    public final void setNextPoolable(Poolable value) {
        this.poolableParent = value;
    }

    @Override
    public final Poolable getNextPoolable() {
        return this.poolableParent;
    }

    @Override
    public final void recycle() {
        if (this.permanent) {
            Log.e("IllegalState", "recycle of a permanent Transformation is not allowed with recycle() use forcedRecycle() instead, " + Log.getStackTraceString(new Throwable()));
        }
        // Thanks to the volatile flag, a second recycle only logs; reset() clears the flag.
        if (!this.recycled) {
            this.recycled = true;
            POOL.release(this);
            return;
        }
        Log.e("IllegalState", "recycle twice " + Log.getStackTraceString(new Throwable()));
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    public final synchronized float getRotation() {
        // Takes the angle of the mapped x axis in degrees, normalized to [0, 360). The mapped y
        // axis minus 90 should agree with it; if the two differ by more than 45 degrees, the
        // mapping is treated as mirrored and the angle is reflected. Example: a horizontal flip
        // maps the x axis to 180 and the y axis to 0, so 180 becomes (360 - 180) % 360 = 180; a
        // plain 30 degree rotation gives 30 for both axes.
        System.arraycopy(REFERENCE_POINTS, 0, points, 0, 8);
        mapPoints(points);
        float dx1 = points[2] - points[0];
        float dy1 = points[3] - points[1];
        float dx2 = points[6] - points[4];
        float dy2 = points[7] - points[5];
        float angle1 = (float) Math.toDegrees(Math.atan2(dy1, dx1));
        float angle2 = ((float) Math.toDegrees(Math.atan2(dy2, dx2))) - 90.0f;
        if (angle1 < 0.0f) {
            angle1 += 360.0f;
        }
        if (angle2 < 0.0f) {
            angle2 += 360.0f;
        }
        if (Math.abs(angle2 - angle1) > 45.0f) {
            angle1 = (360.0f - angle1) % 360.0f;
        }
        return angle1;
    }

    /**
     * Returns true when the two mapped axes disagree by more than 45 degrees, the same test
     * getRotation uses to detect a mirrored mapping.
     */
    public final boolean isRotated() {
        System.arraycopy(REFERENCE_POINTS, 0, points, 0, 8);
        mapPoints(points);
        float dx1 = points[2] - points[0];
        float dy1 = points[3] - points[1];
        float dx2 = points[6] - points[4];
        float dy2 = points[7] - points[5];
        float rotation1 = (float) Math.toDegrees(Math.atan2(dy1, dx1));
        float angle2 = ((float) Math.toDegrees(Math.atan2(dy2, dx2))) - 90.0f;
        if (rotation1 < 0.0f) {
            rotation1 += 360.0f;
        }
        if (angle2 < 0.0f) {
            angle2 += 360.0f;
        }
        return Math.abs(angle2 - rotation1) > 45.0f;
    }

    @Override
    public final void reset() {
        this.recycled = false;
        super.reset();
    }

    /** Maps the rect in place to the bounds of its transformed corners. */
    public final void mapMultiRect(MultiRect rect) {
        mapRect(rect);
    }

    public final void mapRectCenter(RectF rect) {
        // Maps only the center; width and height are scaled by mapRadius, so the result stays
        // axis-aligned. Example: under a uniform scale of 2, a 10x10 rect around (5, 5) becomes
        // 20x20 around (10, 10).
        float[] center = new float[]{rect.centerX(), rect.centerY()};
        float mappedWidth = mapRadius(rect.width()) / 2.0f;
        float mappedHeight = mapRadius(rect.height()) / 2.0f;
        mapPoints(center);
        rect.set(center[0] - mappedWidth, center[1] - mappedHeight, center[0] + mappedWidth, center[1] + mappedHeight);
    }

    public final float mapAngle(float angle) {
        float rotation;
        // Holds the lock across isRotated and getRotation so that both read the points array
        // consistently. A mirrored mapping subtracts the rotation from the reflected angle;
        // otherwise a rotation of 30 and an angle of 10 give 40.
        synchronized (this) {
            if (isRotated()) {
                rotation = (360.0f - angle) - getRotation();
            } else {
                rotation = getRotation() + angle;
            }
        }
        return rotation;
    }

    public final Transformation invertCopy() {
        // The inverse is written into a pooled matrix that the caller receives; if the pool hands
        // back this very instance, the method throws.
        Transformation inverseCopy = obtain();
        if (inverseCopy != this) {
            super.invert(inverseCopy);
            return inverseCopy;
        }
        throw new RuntimeException("Transformation recycle error here: " + Log.getStackTraceString(new Throwable()) + "\n" + Log.getStackTraceString(new Throwable()));
    }

    public final void setRectMapping(float scale, float[] src, float[] dst) {
        // With a point count of 1, setPolyToPoly yields a pure translation of src's first point
        // onto dst's first point. The scale is then applied about that destination point, and the
        // result replaces this matrix.
        Matrix tmpMatrix2 = this.tmpMatrix;
        if (tmpMatrix2 == null) {
            tmpMatrix2 = new Matrix();
            this.tmpMatrix = tmpMatrix2;
        }
        tmpMatrix2.reset();
        tmpMatrix2.setPolyToPoly(src, 0, dst, 0, 1);
        tmpMatrix2.postScale(scale, scale, dst[0], dst[1]);
        tmpMatrix2.postRotate(0.0f, dst[0], dst[1]);
        set(tmpMatrix2);
    }

    static {
        // The evaluator's output matrix is obtained once, marked permanent, and shared by every
        // evaluate call.
        MatrixEvaluator matrixEvaluator = new MatrixEvaluator();
        matrixEvaluator.matrix = obtainPermanent();
        EVALUATOR = matrixEvaluator;
    }
}
