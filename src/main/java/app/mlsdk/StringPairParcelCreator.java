/*
 * Rebuilds a StringPairParcelable from a SafeParcel. validateObjectHeader returns the end position
 * of the object, and the loop reads field headers until that position is reached. Field id 2 fills
 * firstString, id 3 fills secondString, and other ids are skipped. ensureAtEnd then checks that
 * reading stopped exactly at the end.
 */
package app.mlsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairParcelCreator implements Parcelable.Creator {
    @Override public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        String string = null;
        String string2 = null;
        while (parcel.dataPosition() < v) {
            int n = parcel.readInt();
            // The char cast keeps the low 16 bits, the field id; a missing field leaves its string
            // null, and a repeated id keeps the last value.
            switch ((char) n) {
                case 2: {
                    string = SafeParcelReader.createString(parcel, n);
                    break;
                }
                case 3: {
                    string2 = SafeParcelReader.createString(parcel, n);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, n);
                    break;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, v);
        final StringPairParcelable safeParcelResponse = new StringPairParcelable(0);
        safeParcelResponse.firstString = string;
        safeParcelResponse.secondString = string2;
        return safeParcelResponse;
    }

    @Override public final Object[] newArray(int n) {
        return new StringPairParcelable[n];
    }
}
