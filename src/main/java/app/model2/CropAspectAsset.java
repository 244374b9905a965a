/*
 * Crop aspect Asset that is either free, with a null ratio and -1 as numerator and denominator, or
 * a fixed numerator/denominator ratio held as a BigDecimal. Mask settings (locked, flipped,
 * backgroundColor, alpha, fixed) come from constructor defaults or from a Parcel, which is written
 * and read in one fixed field order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.MathContext;

import assets.Asset;

import ly.img.android.AppEnvironment;

public final class CropAspectAsset
extends Asset {
    public static final Parcelable.Creator<CropAspectAsset> CREATOR;
    public static final CropAspectAsset FREE_CROP;
    public static final int DEFAULT_BACKGROUND_COLOR;
    public final float alpha;
    public final int backgroundColor;
    public final int denominator;
    public final boolean fixed;
    public final boolean flipped;
    public final boolean locked;
    public final int numerator;
    public final BigDecimal ratio;

    static {
        // FREE_CROP is built before DEFAULT_BACKGROUND_COLOR is assigned, so its constructor reads
        // that field while it still holds 0; moving these lines would change FREE_CROP's
        // backgroundColor.
        FREE_CROP = new CropAspectAsset();
        // The colour is read from app resources when the class is first loaded, so AppEnvironment
        // must be able to supply resources by then.
        DEFAULT_BACKGROUND_COLOR = AppEnvironment.getResources().getColor(2131099868);
        CREATOR = new Parcelable.Creator(){

            public CropAspectAsset createFromParcel(Parcel parcel) {
                return new CropAspectAsset(parcel);
            }

            public CropAspectAsset[] newArray(int n) {
                return new CropAspectAsset[n];
            }
        };
    }

    public CropAspectAsset() {
        super("imgly_crop_free");
        this.ratio = null;
        this.numerator = -1;
        this.denominator = -1;
        this.locked = false;
        this.flipped = false;
        this.backgroundColor = DEFAULT_BACKGROUND_COLOR;
        this.alpha = 0.5f;
        this.fixed = false;
    }

    public CropAspectAsset(String string, int n, int n2) {
        super(string);
        // DECIMAL32 keeps seven significant digits, so 16 and 9 give 1.777778 and 4 and 3 give
        // 1.333333; an n2 of zero throws ArithmeticException.
        this.ratio = new BigDecimal(n).divide(new BigDecimal(n2), MathContext.DECIMAL32);
        this.numerator = n;
        this.denominator = n2;
        // Both public constructors set locked, flipped and fixed to false; only the Parcel
        // constructor can set them to true.
        this.locked = false;
        this.flipped = false;
        this.backgroundColor = DEFAULT_BACKGROUND_COLOR;
        this.alpha = 0.5f;
        this.fixed = false;
    }

    public CropAspectAsset(Parcel parcel) {
        super(parcel);
        // These reads follow writeToParcel exactly; ratio may come back null, and the instance is
        // then free.
        this.ratio = (BigDecimal)parcel.readSerializable();
        this.numerator = parcel.readInt();
        this.denominator = parcel.readInt();
        boolean bl = parcel.readByte() != 0;
        this.locked = bl;
        bl = parcel.readByte() != 0;
        this.flipped = bl;
        this.backgroundColor = parcel.readInt();
        this.alpha = parcel.readFloat();
        bl = parcel.readByte() != 0;
        this.fixed = bl;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public Class<? extends Asset> getConfigType() {
        return CropAspectAsset.class;
    }

    public BigDecimal getRatio() {
        // A free aspect reports zero instead of null.
        BigDecimal bigDecimal = this.ratio == null ? BigDecimal.ZERO : this.ratio;
        return bigDecimal;
    }

    public int hashCode() {
        BigDecimal bigDecimal = this.ratio;
        int n = bigDecimal != null ? bigDecimal.hashCode() : 0;
        // Only ratio, numerator and denominator feed the hash, so the free aspect hashes to (0*31
        // - 1)*31 - 1 = -32.
        return (n * 31 + this.numerator) * 31 + this.denominator;
    }

    public boolean isFree() {
        boolean bl = this.ratio == null;
        return bl;
    }

    /** The ratio as the crop tool reads it (zero for the free crop). */
    public BigDecimal getValue() {
        return getRatio();
    }

    public boolean isFreeCropAspect() {
        return isFree();
    }

    /** The crop mask the tool applies with this aspect: shown while locked, in the background colour. */
    public boolean isCropMaskEnabled() {
        return this.locked;
    }

    public int getCropMaskColor() {
        return this.backgroundColor;
    }

    public float getCropMaskCornerRadius() {
        // Returns the alpha field, 0.5 from both public constructors.
        return this.alpha;
    }

    public boolean getShouldExportWithCropMask() {
        return this.fixed;
    }

    public void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        // ratio is written as a Serializable and is null for a free aspect; the Parcel constructor
        // must read the fields in this same order.
        parcel.writeSerializable(this.ratio);
        parcel.writeInt(this.numerator);
        parcel.writeInt(this.denominator);
        parcel.writeByte((byte)(this.locked ? 1 : 0));
        parcel.writeByte((byte)(this.flipped ? 1 : 0));
        parcel.writeInt(this.backgroundColor);
        parcel.writeFloat(this.alpha);
        parcel.writeByte((byte)(this.fixed ? 1 : 0));
    }

}
