/*
 * Parcelable Asset for one colour int, with equality and hashing that add the colour to Asset's
 * own.
 */
package app.model2;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import assets.Asset;

public class ColorModel
extends Asset {
    public static final Parcelable.Creator<ColorModel> CREATOR = new Parcelable.Creator(){

        public ColorModel createFromParcel(Parcel parcel) {
            return new ColorModel(parcel);
        }

        public ColorModel[] newArray(int n) {
            return new ColorModel[n];
        }
    };
    public final int color;

    public ColorModel(int n) {
        // The string passed to Asset is built from the four channels, so 0xFF112233 gives
        // color_rgba_17_34_51_255.
        super("color_rgba_" + Color.red(n) + "_" + Color.green(n) + "_" + Color.blue(n) + "_" + Color.alpha(n));
        this.color = n;
    }

    public ColorModel(Parcel parcel) {
        // Asset's part is read first and the colour last, matching the order in writeToParcel.
        super(parcel);
        this.color = parcel.readInt();
    }

    public final int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Because of the getClass comparison, an instance of a subclass is never equal to a plain
        // ColorModel.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        object = (ColorModel)object;
        return this.color == ((ColorModel)object).color;
    }

    @Override
    public final Class<? extends Asset> getConfigType() {
        return ColorModel.class;
    }

    public int getColor() {
        return this.color;
    }

    public final int hashCode() {
        return super.hashCode() * 31 + this.color;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.color);
    }

}
