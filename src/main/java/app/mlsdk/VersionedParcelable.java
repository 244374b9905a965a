/*
 * Immutable Parcelable carrying a version code and three strings. writeToParcel writes the version
 * under id 1 and the strings under ids 2 to 4, between an opening call and a closing call that
 * takes its result.
 */
package app.mlsdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedParcelable extends a7.a_2 {
    public static final Parcelable.Creator<VersionedParcelable> CREATOR = new VersionedParcelableCreator();
    public final int versionCode;
    public final String name;
    public final String value;
    public final String extra;

    public VersionedParcelable(int versionCode, String name, String value, String extra) {
        this.versionCode = versionCode;
        this.name = name;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int objectHeader = a7.b_2.n(20293, parcel);
        // Id 1 uses a header call followed by a raw writeInt, while each string id uses a single
        // helper call.
        a7.b_2.p(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        a7.b_2.i(parcel, 2, this.name);
        a7.b_2.i(parcel, 3, this.value);
        a7.b_2.i(parcel, 4, this.extra);
        a7.b_2.o(objectHeader, parcel);
    }
}
