package app.mlsdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Field ids start at 2, and the header begun by n must be closed by o after all fields.
 */
public final class StringPairParcelable extends a7.a_2 {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new StringPairParcelableCreator();

    public String firstString;
    public String secondString;

    public StringPairParcelable() {}

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is what o later uses to back-fill the object's size.
        int objectHeader = a7.b_2.n(20293, parcel);
        a7.b_2.i(parcel, 2, this.firstString);
        a7.b_2.i(parcel, 3, this.secondString);
        a7.b_2.o(objectHeader, parcel);
    }

    // Leaves both strings unset
    public StringPairParcelable(int ignored) {}
}
