/*
 * Wraps a single required PointSummary, which Gson reads from the JSON key data. Unlike the other
 * results, CREATOR reads the one value straight from the Parcel and calls the public constructor,
 * so the single writeValue in writeToParcel is the whole layout. The Builder uses a BitSet to
 * record whether pointSummary was given, and build refuses to construct an instance until it has
 * been.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

import com.google.gson.annotations.SerializedName;

final class AutoParcelGson_GetPointSummaryResult extends GetPointSummaryResult
{
    public static final Parcelable.Creator<AutoParcelGson_GetPointSummaryResult> CREATOR = (Parcelable.Creator<AutoParcelGson_GetPointSummaryResult>)new Parcelable.Creator<AutoParcelGson_GetPointSummaryResult>() {
        public AutoParcelGson_GetPointSummaryResult createFromParcel(final Parcel parcel) {
            // Reads the one value writeToParcel wrote. A null read reaches the constructor and
            // throws NullPointerException there.
            return new AutoParcelGson_GetPointSummaryResult((PointSummary)parcel.readValue(AutoParcelGson_GetPointSummaryResult.classLoader));
        }
        
        public AutoParcelGson_GetPointSummaryResult[] newArray(final int n) {
            return new AutoParcelGson_GetPointSummaryResult[n];
        }
    };
    public static final ClassLoader classLoader;
    @SerializedName("data")
    private final PointSummary pointSummary;
    
    static {
        classLoader = AutoParcelGson_GetPointSummaryResult.class.getClassLoader();
    }
    
    public AutoParcelGson_GetPointSummaryResult(final PointSummary pointSummary) {
        if (pointSummary == null) {
            throw new NullPointerException("Null pointSummary");
        }
        this.pointSummary = pointSummary;
    }
    
    public int describeContents() {
        return 0;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof GetPointSummaryResult) {
            // Equality rests entirely on PointSummary.equals, called on this side's non-null value
            // with whatever the other object's getter returns.
            return this.pointSummary.equals(((GetPointSummaryResult)obj).getPointSummary());
        }
        return false;
    }
    
    @Override
    public PointSummary getPointSummary() {
        return this.pointSummary;
    }
    
    @Override
    public int hashCode() {
        // Example: if pointSummary.hashCode() is 1, the result is 1000003 ^ 1 = 1000002.
        return 1000003 ^ this.pointSummary.hashCode();
    }
    
    @Override
    public String toString() {
        return "GetPointSummaryResult{pointSummary=" + this.pointSummary + "}";
    }
    
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeValue((Object)this.pointSummary);
    }
    
    public static final class Builder extends BaseBuilder
    {
        // Bit 0 is set once the required pointSummary has been provided.
        public final BitSet requiredFields;
        /**
         * Public and not checked until build, which passes it on to the constructor's null check.
         */
        public PointSummary pointSummary;
        
        public Builder() {
            super();
            this.requiredFields = new BitSet();
        }
        
        @Override
        public GetPointSummaryResult build() {
            // With one required property, a cardinality of 1 means bit 0 is set.
            // setPointSummary(null) still sets the bit, so build then fails in the constructor
            // with NullPointerException instead of reaching the message below.
            if (this.requiredFields.cardinality() >= 1) {
                return new AutoParcelGson_GetPointSummaryResult(this.pointSummary);
            }
            // Example: new Builder().build() leaves bit 0 clear, so the exception message reads
            // "Missing required properties: pointSummary".
            final String[] array = { "pointSummary" };
            final StringBuilder sb = new StringBuilder();
            if (!this.requiredFields.get(0)) {
                sb.append(' ').append(array[0]);
            }
            throw new IllegalStateException(new StringBuilder().append("Missing required properties:").append((Object)sb).toString());
        }
        
        @Override
        public BaseBuilder setPointSummary(final PointSummary pointSummary) {
            this.pointSummary = pointSummary;
            // Calling this again replaces the value, and the bit stays set. Returning this allows
            // chained calls.
            this.requiredFields.set(0);
            return this;
        }
    }
}
