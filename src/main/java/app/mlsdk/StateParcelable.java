/*
 * SafeParcel value holding a count and an enabled flag. equals and hashCode both use exactly these
 * two fields, so equal objects hash alike, and writeToParcel writes the same two fields; CREATOR
 * reads them back.
 */
package app.mlsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class StateParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StateParcelable> CREATOR = new SettingsCreator();
    public int count;
    public boolean enabled;

    public StateParcelable() {}

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StateParcelable)) {
            return false;
        }
        final StateParcelable publicModelInfo = (StateParcelable)o;
        // Objects.equal boxes both booleans, which here gives the same result as comparing them
        // with ==.
        return this.count == publicModelInfo.count && Objects.equal(this.enabled, publicModelInfo.enabled);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.count, this.enabled });
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The header wraps the two fields so a reader can find where this object ends and skip ids
        // it does not know.
        final int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        final int count = this.count;
        // count is written under field id 2 and enabled under id 3; a reader must use the same
        // ids.
        SafeParcelWriter.writeInt(parcel, 2, count);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }

    /**
     * The marker argument is ignored, so this constructor leaves count at 0 and enabled false.
     */
    public StateParcelable(final int marker) {}
}
