/*
 * Parcelable record of four nullable fields, written as one framed object holding fields 1 to 4
 * and read back by ParcelCreatorA through CREATOR.
 */
package app.codec;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelableBase;
import app.safeparcel.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class ParcelRecordB extends ParcelableBase {

    /**
     * Keeps the given references without copying, so later changes to the lists or array show
     * through.
     */
    public ParcelRecordB(final ArrayList items, final float[] values, final Bitmap image, final ArrayList extras) {
        this.items = items;
        this.values = values;
        this.image = image;
        this.extras = extras;

    }

    public final float[] values;
    public final ArrayList items;
    public final Bitmap image;
    public final ArrayList extras;

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // object header
        final int start = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeTypedList(parcel, 1, items);
        ParcelWriter.writeFloatArray(parcel, 2, values);
        ParcelWriter.writeParcelable(parcel, 3, image, flags);

        // field 4: float list, written inline
        final List<Float> floatList = extras;
        // Null extras writes no field 4 at all, so the reader leaves extras null; otherwise it
        // writes the count followed by each float.
        if (floatList != null) {
            final int fieldStart = ParcelWriter.beginHeader(4, parcel);
            final int size = floatList.size();
            parcel.writeInt(size);

            // Each element is unboxed, so a null Float throws NullPointerException.
            for (int i = 0; i < size; ++i)
                parcel.writeFloat((Float) floatList.get(i));

            ParcelWriter.endHeader(fieldStart, parcel);
        }

        ParcelWriter.endHeader(start, parcel);



    }

    public static final Parcelable.Creator<ParcelRecordB> CREATOR = new ParcelCreatorA();

}
