/*
 * Parcelable holder of seven public strings. writeToParcel emits them under ids 2 through 8,
 * between an opening call whose result is handed to the closing call; CREATOR serves the
 * Parcelable contract for reading.
 */
package app.mlsdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class SevenStringParcelable extends a7.a_2 {
    public static final Parcelable.Creator<SevenStringParcelable> CREATOR = new SevenStringParcelableCreator();

    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;

    public SevenStringParcelable() {}

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int objectHeader = a7.b_2.n(20293, parcel);
        // Ids follow field order starting at 2; a reader must use the same ids.
        a7.b_2.i(parcel, 2, this.value1);
        a7.b_2.i(parcel, 3, this.value2);
        a7.b_2.i(parcel, 4, this.value3);
        a7.b_2.i(parcel, 5, this.value4);
        a7.b_2.i(parcel, 6, this.value5);
        a7.b_2.i(parcel, 7, this.value6);
        a7.b_2.i(parcel, 8, this.value7);
        a7.b_2.o(objectHeader, parcel);
    }

    // Leaves all strings unset
    public SevenStringParcelable(int ignored) {}
}
