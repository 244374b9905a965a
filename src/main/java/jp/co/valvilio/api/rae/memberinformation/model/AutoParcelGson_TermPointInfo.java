/*
 * Holds one term-limited point entry: a point count and an end kept as a string, both mapped by
 * Gson from the serialized names. A Parcel round trip writes the count and then the end. CREATOR
 * passes the Parcel straight to the constructor, which reads them back in that order and requires
 * the end to be non-null. Equality and hashing use both values.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.BitSet;

import com.google.gson.annotations.SerializedName;

final class AutoParcelGson_TermPointInfo extends TermPointInfo
{
    public static final Parcelable.Creator<AutoParcelGson_TermPointInfo> CREATOR;
    public static final ClassLoader classLoader;
    @SerializedName("termPoint")
    private final int termPoint;
    @SerializedName("termEnd")
    private final String termEnd;
    
    public AutoParcelGson_TermPointInfo(final Parcel in) {
        // Read order must mirror writeToParcel, count first and then end; the count unboxes from
        // Integer, so that slot must not hold null.
        this.termPoint = (Integer)in.readValue(AutoParcelGson_TermPointInfo.classLoader);
        final String termEnd = (String)in.readValue(AutoParcelGson_TermPointInfo.classLoader);
        if (termEnd == null) {
            throw new NullPointerException("Null termEnd");
        }
        this.termEnd = termEnd;
    }
    
    @Override
    public final String getTermEnd() {
        return this.termEnd;
    }
    
    @Override
    public final int getTermPoint() {
        return this.termPoint;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TermPointInfo) {
            final TermPointInfo info = (TermPointInfo) o;
            // Compares through the getters, so any TermPointInfo implementation with the same
            // values is equal.
            return this.termPoint == info.getTermPoint() && this.termEnd.equals(info.getTermEnd());
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Example: a count of 0 gives 0 ^ 1000003 = 1000003; multiplied by 1000003 this wraps to
        // -721379959 as an int, which is then XORed with the end string's hash.
        return (this.termPoint ^ 1000003) * 1000003 ^ this.termEnd.hashCode();
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("TermPointInfo{termPoint=").append(this.termPoint).append(", termEnd=").append(this.termEnd).append("}").toString();
    }
    
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue((Object)this.getTermPoint());
        dest.writeValue((Object)this.getTermEnd());
    }
    
    static {
        CREATOR = (Parcelable.Creator)new Parcelable.Creator<AutoParcelGson_TermPointInfo>() {
            public AutoParcelGson_TermPointInfo createFromParcel(final Parcel in) {
                return new AutoParcelGson_TermPointInfo(in);
            }
            
            public AutoParcelGson_TermPointInfo[] newArray(final int size) {
                return new AutoParcelGson_TermPointInfo[size];
            }
        };
        classLoader = AutoParcelGson_TermPointInfo.class.getClassLoader();
    }
    
    public static final class Builder extends BaseBuilder
    {
        public Builder() {
            new BitSet();
        }
    }
}
