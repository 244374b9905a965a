/*
 * Rebuilds a ParcelRecordB from a parcel: it reads headers while the parcel position is below the
 * bound from SafeParcelReader.v, dispatches on field numbers 1 to 4, and hands the values to the
 * constructor; field 4 is read inline as a count then floats, as ParcelRecordB writes it.
 */
package app.codec;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelCreatorA implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel p) {
        final int start = SafeParcelReader.v(p);
        ArrayList items = null;
        float[] floats = null;
        Bitmap bitmap = null;
        ArrayList extras = null;

        while (p.dataPosition() < start) {
            final int header = p.readInt();
            // The char cast keeps the header's low 16 bits, which are matched against field
            // numbers; unmatched numbers go to the default branch.
            final char field = (char) header;
            switch (field) {
                case 1: items = SafeParcelReader.k(p, header, ParcelRecordA.CREATOR);
                    break;
                case 2: floats = SafeParcelReader.d(header, p);
                    break;
                case 3: {
                    bitmap = SafeParcelReader.f(p, header, Bitmap.CREATOR);
                    break;
                }
                case 4: {
                    final int size = SafeParcelReader.t(header, p);
                    final int dataStart = p.dataPosition();
                    // A zero size leaves extras null without reading a count.
                    if (size == 0) {
                        extras = null;
                        break;
                    }
                    final ArrayList list = new ArrayList();
                    final int count = p.readInt();
                    for (int i = 0; i < count; ++i) {
                        list.add(p.readFloat());
                    }
                    // Jumps to the field's declared end, so bytes beyond the count and floats are
                    // skipped: size 12 with count 2 reads 4 + 8 bytes and lands at dataStart + 12.
                    p.setDataPosition(dataStart + size);
                    extras = list;
                    break;
                }
                default: SafeParcelReader.u(header, p);
            }
        }

        SafeParcelReader.l(start, p);

        return new ParcelRecordB(items, floats, bitmap, extras);
    }

    @Override public final Object[] newArray(final int size) {
        return new ParcelRecordB[size];
    }
}
