/*
 * Rebuilds a TripleStringParcelable from a SafeParcel. The loop reads field headers until it
 * reaches the bound that SafeParcelReader.v returns; ids 2 and 3 become firstString and
 * secondString through SafeParcelReader.g, id 4 becomes number through SafeParcelReader.q, and any
 * other id goes to SafeParcelReader.u.
 */
package app.mlsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TripleStringParcelCreator implements Parcelable.Creator {
    @Override public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        int n = 0;
        String string = null;
        String string2 = null;
        while (parcel.dataPosition() < v) {
            int n2 = parcel.readInt();
            // The char cast keeps the low 16 bits, the field id. An absent id 4 leaves number at
            // 0, and absent strings stay null.
            switch ((char) n2) {
                case 2: {
                    string = SafeParcelReader.g(n2, parcel);
                    break;
                }
                case 3: {
                    string2 = SafeParcelReader.g(n2, parcel);
                    break;
                }
                case 4: {
                    n = SafeParcelReader.q(n2, parcel);
                    break;
                }
                default: {
                    SafeParcelReader.u(n2, parcel);
                    break;
                }
            }
        }
        // Runs after the loop and before the object is built, so it receives the same bound v that
        // ended the loop.
        SafeParcelReader.l(v, parcel);
        final TripleStringParcelable safeParcelResponse = new TripleStringParcelable(0);
        safeParcelResponse.firstString = string;
        safeParcelResponse.secondString = string2;
        safeParcelResponse.number = n;
        return safeParcelResponse;
    }

    @Override public final Object[] newArray(int n) {
        return new TripleStringParcelable[n];
    }
}
