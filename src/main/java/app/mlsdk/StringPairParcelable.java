/*
 * Two-string Parcelable built on AbstractSafeParcelable: writeToParcel opens a SafeParcelWriter
 * object header, writes the strings under ids 2 and 3, then finishes the header so its total size
 * is filled in.
 */
package app.mlsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPairParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new StringPairParcelCreator();

    public String firstString;
    public String secondString;

    public StringPairParcelable() {}

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int objectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null string is left out of the parcel rather than written as a
        // null entry.
        SafeParcelWriter.writeString(parcel, 2, this.firstString, false);
        SafeParcelWriter.writeString(parcel, 3, this.secondString, false);
        SafeParcelWriter.finishObjectHeader(parcel, objectHeader);
    }

    // Leaves both strings unset
    public StringPairParcelable(int ignored) {}
}
