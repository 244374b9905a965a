/*
 * Holds points split by expiry window: a list of expirations due within a month and a single count
 * valid for longer. Gson reads both values through the serialized names on the fields. An instance
 * comes from the constructor, from the Builder, or from CREATOR, which rebuilds one from a Parcel.
 * The Builder tracks which of the two values have been set and refuses to build until both are.
 * writeToParcel and createFromParcel must keep the same order, list first and then count, and
 * equality and hashing cover both values.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import com.google.gson.annotations.SerializedName;


final class AutoParcelGson_LimitedTimePointDetails extends LimitedTimePointDetails {
    public static final Parcelable.Creator<AutoParcelGson_LimitedTimePointDetails> CREATOR =
            (Parcelable.Creator<AutoParcelGson_LimitedTimePointDetails>)new Parcelable.Creator<AutoParcelGson_LimitedTimePointDetails>()
            {
                @Override
                public AutoParcelGson_LimitedTimePointDetails createFromParcel(final Parcel in) {
                    // Reads back in the order writeToParcel wrote, list first and then count; the
                    // Integer unboxes into an int parameter, so that slot must not hold null.
                    return new AutoParcelGson_LimitedTimePointDetails((List<LimitedTimePointExpiration>)in.readValue(AutoParcelGson_LimitedTimePointDetails.classLoader), (Integer)in.readValue(AutoParcelGson_LimitedTimePointDetails.classLoader));
                }
                
                @Override
                public AutoParcelGson_LimitedTimePointDetails[] newArray(final int size) {
                    return new AutoParcelGson_LimitedTimePointDetails[size];
                }
            };
    /**
     * createFromParcel reads this only when a parcel is read, which is after the static block has
     * assigned it, so assigning it after CREATOR's initializer does no harm.
     */
    public static final ClassLoader classLoader;
    @SerializedName("within_a_month")
    private final List<LimitedTimePointExpiration> pointsExpireWithinAMonth;
    @SerializedName("for_over_a_month")
    private final int pointsValidForOverAMonth;
    
    public AutoParcelGson_LimitedTimePointDetails(final List<LimitedTimePointExpiration> pointsExpireWithinAMonth, final int pointsValidForOverAMonth) {
        // Rejecting null here lets equals, hashCode and toString use the list without checks; an
        // empty list is accepted.
        if (pointsExpireWithinAMonth == null) {
            throw new NullPointerException("Null pointsExpireWithinAMonth");
        }
        this.pointsExpireWithinAMonth = pointsExpireWithinAMonth;
        this.pointsValidForOverAMonth = pointsValidForOverAMonth;
    }
    
    @Override
    public final List<LimitedTimePointExpiration> getPointsExpireWithinAMonth() {
        return this.pointsExpireWithinAMonth;
    }
    
    @Override
    public final int getPointsValidForOverAMonth() {
        return this.pointsValidForOverAMonth;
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
        // Compares through the getters, so any LimitedTimePointDetails with an equal list and
        // count is equal; list equality checks the elements one by one, in order.
        if (o instanceof LimitedTimePointDetails) {
            final LimitedTimePointDetails details = (LimitedTimePointDetails) o;
            return this.pointsExpireWithinAMonth.equals(details.getPointsExpireWithinAMonth())
                    && this.pointsValidForOverAMonth == details.getPointsValidForOverAMonth();
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Mixes the list hash and then the count, in the same order equals compares them, so equal
        // objects hash equal; the multiplication wraps around on int overflow.
        return (this.pointsExpireWithinAMonth.hashCode() ^ 1000003) * 1000003 ^ this.pointsValidForOverAMonth;
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("LimitedTimePointDetails{pointsExpireWithinAMonth=").append(this.pointsExpireWithinAMonth)
                .append(", pointsValidForOverAMonth=").append(this.pointsValidForOverAMonth).append("}").toString();
    }
    
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue((Object)this.getPointsExpireWithinAMonth());
        dest.writeValue((Object)this.getPointsValidForOverAMonth());
    }
    
    static {
        classLoader = AutoParcelGson_LimitedTimePointDetails.class.getClassLoader();
    }
    
    public static final class Builder extends BaseBuilder
    {
        // One bit per required property, set once the property has been assigned.
        public final BitSet assignedProperties;
        public List<LimitedTimePointExpiration> pointsExpireWithinAMonth;
        public int pointsValidForOverAMonth;
        
        public Builder() {
            this.assignedProperties = new BitSet();
        }
        
        @Override
        public LimitedTimePointDetails build() {
            // Bit 0 marks the list and bit 1 the count; BitSet.set does nothing more when a bit is
            // already set, so calling one setter twice still counts once. Example: if only
            // setPointsValidForOverAMonth was called, the cardinality is 1, the loop finds bit 0
            // clear, and build throws "Missing required properties: pointsExpireWithinAMonth".
            if (this.assignedProperties.cardinality() < 2) {
                final String[] LIMITED_TIME_POINT_EXPIRATION_FIELD_NAMES = { "pointsExpireWithinAMonth", "pointsValidForOverAMonth" };
                final StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 2; ++i) {
                    if (!this.assignedProperties.get(i)) {
                        missing.append(' ').append(LIMITED_TIME_POINT_EXPIRATION_FIELD_NAMES[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_LimitedTimePointDetails(this.pointsExpireWithinAMonth, this.pointsValidForOverAMonth);
        }
        
        @Override
        public BaseBuilder setPointsExpireWithinAMonth(final ArrayList pointsExpireWithinAMonth) {
            // Unchecked cast from a raw ArrayList, so element types are not checked here; passing
            // null still sets bit 0, build passes its check, and the constructor then throws
            // NullPointerException.
            this.pointsExpireWithinAMonth = (List<LimitedTimePointExpiration>)pointsExpireWithinAMonth;
            this.assignedProperties.set(0);
            return this;
        }
        
        @Override
        public BaseBuilder setPointsValidForOverAMonth(final int pointsValidForOverAMonth) {
            this.pointsValidForOverAMonth = pointsValidForOverAMonth;
            this.assignedProperties.set(1);
            return this;
        }
    }
}
