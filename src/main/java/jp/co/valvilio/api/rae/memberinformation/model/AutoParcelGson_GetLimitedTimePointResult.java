/*
 * Holds the result of a limited-time point lookup as an immutable value made of a required list of
 * TermPointInfo entries, a point total and a flag. Instances come from the package-private
 * constructor or from a Parcel through CREATOR. CREATOR goes through the Parcel constructor, which
 * feeds the three values back into that same constructor, so the null check on the list applies on
 * both paths. writeToParcel and the Parcel constructor must keep the same order: list, total,
 * flag. equals, hashCode and toString all work from those three fields.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_GetLimitedTimePointResult extends GetLimitedTimePointResult
{
    public static final Parcelable.Creator<AutoParcelGson_GetLimitedTimePointResult> CREATOR = (Parcelable.Creator<AutoParcelGson_GetLimitedTimePointResult>)new Parcelable.Creator<AutoParcelGson_GetLimitedTimePointResult>() {
        public AutoParcelGson_GetLimitedTimePointResult createFromParcel(final Parcel parcel) {
            return new AutoParcelGson_GetLimitedTimePointResult(parcel);
        }
        
        public AutoParcelGson_GetLimitedTimePointResult[] newArray(final int n) {
            return new AutoParcelGson_GetLimitedTimePointResult[n];
        }
    };
    /**
     * Passed to every readValue call so the Parcel can resolve the classes of the values it
     * restores, such as the list's elements.
     */
    public static final ClassLoader classLoader;
    @SerializedName("termPointInfo")
    private final List<TermPointInfo> termPointInfo;
    @SerializedName("termPointTotal")
    private final int termPointTotal;
    @SerializedName("truncated")
    private final boolean truncated;
    
    static {
        classLoader = AutoParcelGson_GetLimitedTimePointResult.class.getClassLoader();
    }
    
    public AutoParcelGson_GetLimitedTimePointResult(final Parcel parcel) {
        // Reads in exactly the order writeToParcel writes. The int and boolean casts unbox the
        // Integer and Boolean that readValue returns, so a null value read here throws
        // NullPointerException.
        this((List)parcel.readValue(AutoParcelGson_GetLimitedTimePointResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetLimitedTimePointResult.classLoader), (boolean)parcel.readValue(AutoParcelGson_GetLimitedTimePointResult.classLoader));
    }
    
    AutoParcelGson_GetLimitedTimePointResult(final List<TermPointInfo> termPointInfo, final int termPointTotal, final boolean truncated) {
        if (termPointInfo == null) {
            throw new NullPointerException("Null termPointInfo");
        }
        this.termPointInfo = termPointInfo;
        this.termPointTotal = termPointTotal;
        this.truncated = truncated;
    }
    
    public int describeContents() {
        return 0;
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean b = false;
        if (o == this) {
            b = true;
        }
        else if (o instanceof GetLimitedTimePointResult) {
            final GetLimitedTimePointResult getLimitedTimePointResult = (GetLimitedTimePointResult)o;
            b = false;
            // Compares through the other object's getters, so any GetLimitedTimePointResult
            // subclass with an equal list, total and flag is equal. On this class
            // isTermPointsPresent returns the truncated field, so the flag is compared with
            // itself.
            if (this.termPointInfo.equals(getLimitedTimePointResult.getTermPointInfos())) {
                final int termPointTotal = this.termPointTotal;
                final int totalTermPoints = getLimitedTimePointResult.getTotalTermPoints();
                b = false;
                if (termPointTotal == totalTermPoints) {
                    final boolean truncated = this.truncated;
                    final boolean termPointsPresent = getLimitedTimePointResult.isTermPointsPresent();
                    b = false;
                    if (truncated == termPointsPresent) {
                        b = true;
                    }
                }
            }
        }
        return b;
    }
    
    @Override
    public List<TermPointInfo> getTermPointInfos() {
        return this.termPointInfo;
    }
    
    @Override
    public int getTotalTermPoints() {
        return this.termPointTotal;
    }
    
    @Override
    public int hashCode() {
        // Folds the fields by multiplying by 1000003 and XORing, and the result wraps on int
        // overflow. The flag adds 1231 when true and 1237 when false, the same values
        // Boolean.hashCode uses.
        return (1000003 * (1000003 * (1000003 ^ this.termPointInfo.hashCode()) ^ this.termPointTotal) ^ (this.truncated ? 1231 : 1237));
    }
    
    @Override
    public boolean isTermPointsPresent() {
        return this.truncated;
    }
    
    @Override
    public String toString() {
        return "GetLimitedTimePointResult{termPointInfo=" + this.termPointInfo + ", termPointTotal=" + this.termPointTotal + ", truncated=" + this.truncated + "}";
    }
    
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeValue((Object)this.termPointInfo);
        parcel.writeValue((Object)this.termPointTotal);
        parcel.writeValue((Object)this.truncated);
    }
    
    public static final class Builder extends BaseBuilder
    {
        /**
         * Allocates a BitSet without storing it, so this Builder declares no fields of its own.
         */
        public Builder() {
            new BitSet();
        }
    }
}
