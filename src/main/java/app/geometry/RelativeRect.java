/*
 * Stores a rectangle as fractions of a reference Rect. setReference records the reference's
 * top-left corner as the offset and its width and height as the scale; fromRect divides pixel
 * coordinates by these, and getRect multiplies them back. The Parcelable methods write nine
 * doubles in a fixed order, and CREATOR reads them back in the same order. equals, hashCode and
 * toString use only the four edges, so rects with equal fractions match even when their references
 * differ.
 */
package app.geometry;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public final class RelativeRect implements Parcelable {
    /**
     * All the defaults set here are replaced by the reads below, which must follow the order used
     * in writeToParcel.
     */
    public static final Parcelable.Creator<RelativeRect> CREATOR = new Parcelable.Creator<RelativeRect>() {
        @Override
        public final RelativeRect createFromParcel(Parcel parcel) {
            RelativeRect rect = new RelativeRect(0, 0);
            rect.left = 0.0d;
            rect.top = 0.0d;
            rect.right = 0.0d;
            rect.bottom = 0.0d;
            rect.offsetX = 0.0d;
            rect.offsetY = 0.0d;
            rect.scaleX = 1.0d;
            rect.scaleY = 1.0d;
            rect.ratio = 1.0d;
            rect.left = (Double) parcel.readSerializable();
            rect.top = (Double) parcel.readSerializable();
            rect.right = (Double) parcel.readSerializable();
            rect.bottom = (Double) parcel.readSerializable();
            rect.offsetX = (Double) parcel.readSerializable();
            rect.offsetY = (Double) parcel.readSerializable();
            rect.scaleX = (Double) parcel.readSerializable();
            rect.scaleY = (Double) parcel.readSerializable();
            rect.ratio = (Double) parcel.readSerializable();
            return rect;
        }

        @Override
        public final RelativeRect[] newArray(int size) {
            return new RelativeRect[size];
        }
    };
    public double bottom;
    public double left;
    /**
     * offsetX and offsetY hold the reference's left and top, scaleX and scaleY its width and
     * height, and ratio its width over height.
     */
    public double offsetX;
    public double offsetY;
    public double ratio;
    public double right;
    public double scaleX;
    public double scaleY;
    public double top;

    /**
     * A zero-sized rect with an identity reference: no offset and unit scale.
     */
    public RelativeRect() {
        this.left = 0.0d;
        this.top = 0.0d;
        this.right = 0.0d;
        this.bottom = 0.0d;
        this.offsetX = 0.0d;
        this.offsetY = 0.0d;
        this.scaleX = 1.0d;
        this.scaleY = 1.0d;
        this.ratio = 1.0d;
    }

    /**
     * Creates a rect spanning the whole reference area.
     */
    public RelativeRect(int marker) {
        // With this identity reference, getRect yields (0, 0, 1, 1).
        this.offsetX = 0.0d;
        this.offsetY = 0.0d;
        this.scaleX = 1.0d;
        this.scaleY = 1.0d;
        this.left = 0.0d;
        this.top = 0.0d;
        this.right = 1.0d;
        this.bottom = 1.0d;
        this.ratio = 1.0d;
    }

    /**
     * Leaves every field at zero.
     */
    public RelativeRect(int marker, int marker2) {
    }

    /**
     * A null reference, or one with zero or negative width or height, is ignored and the previous
     * reference stays. Example: Rect(100, 50, 500, 250) gives offset (100, 50), scale (400, 200)
     * and ratio 2.
     */
    public final void setReference(Rect reference) {
        if (reference != null && reference.width() > 0 && reference.height() > 0) {
            this.offsetX = (double) reference.left;
            this.offsetY = (double) reference.top;
            this.scaleX = reference.width() == 0 ? 1.0d : (double) reference.width();
            this.scaleY = reference.height() == 0 ? 1.0d : (double) reference.height();
            this.ratio = ((double) reference.width()) / ((double) reference.height());
        }
    }

    /** Writes the rect in the reference's pixels into dst (the inverse of fromRect). */
    public final void getRect(RectF dst) {
        // With that example reference, a left of 0.25 maps to 0.25 * 400 + 100 = 200.
        dst.set((float) (this.left * this.scaleX + this.offsetX), (float) (this.top * this.scaleY + this.offsetY),
                (float) (this.right * this.scaleX + this.offsetX), (float) (this.bottom * this.scaleY + this.offsetY));
    }

    public final void fromRect(Rect reference, RectF src) {
        // Normalizes src against the reference; if setReference rejects the new reference, the
        // previous one is used. With the example reference, a src left of 200 gives (200 - 100) /
        // 400 = 0.25.
        float srcLeft = src.left;
        float srcTop = src.top;
        float srcRight = src.right;
        float srcBottom = src.bottom;
        setReference(reference);
        this.left = (srcLeft - this.offsetX) / this.scaleX;
        this.top = (srcTop - this.offsetY) / this.scaleY;
        this.right = (srcRight - this.offsetX) / this.scaleX;
        this.bottom = (srcBottom - this.offsetY) / this.scaleY;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(Double.valueOf(this.left));
        out.writeSerializable(Double.valueOf(this.top));
        out.writeSerializable(Double.valueOf(this.right));
        out.writeSerializable(Double.valueOf(this.bottom));
        out.writeSerializable(Double.valueOf(this.offsetX));
        out.writeSerializable(Double.valueOf(this.offsetY));
        out.writeSerializable(Double.valueOf(this.scaleX));
        out.writeSerializable(Double.valueOf(this.scaleY));
        out.writeSerializable(Double.valueOf(this.ratio));
    }

    @Override
    public final int hashCode() {
        // Folds each edge's bit pattern the same way Double.hashCode does, which matches equals,
        // since Double.compare also works on the bits: NaN equals NaN, and 0.0 differs from -0.0.
        long temp = Double.doubleToLongBits(this.left);
        long temp2 = Double.doubleToLongBits(this.top);
        long temp3 = Double.doubleToLongBits(this.right);
        long temp4 = Double.doubleToLongBits(this.bottom);
        return ((((int) (temp ^ (temp >>> 32))) * 31
                + ((int) (temp2 ^ (temp2 >>> 32)))) * 31
                + ((int) (temp3 ^ (temp3 >>> 32)))) * 31
                + ((int) ((temp4 >>> 32) ^ temp4));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires an exact class match, and the reference fields are ignored in the comparison.
        if (other != null && RelativeRect.class == other.getClass()) {
            RelativeRect relativeRect = (RelativeRect) other;
            if (Double.compare(relativeRect.left, this.left) != 0) {
                return false;
            }
            if (Double.compare(relativeRect.top, this.top) != 0) {
                return false;
            }
            if (Double.compare(relativeRect.right, this.right) != 0) {
                return false;
            }
            if (Double.compare(relativeRect.bottom, this.bottom) != 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "RelativeRect(" + this.left + ", " + this.top + ", " + this.right + ", " + this.bottom + ')';
    }
}
