/*
 * Holds a member's point totals, the expiry breakdown and an optional response time, which Gson
 * maps from the serialized names on the fields. The constructor requires a non-null account number
 * and details object. The response time may be null, and equals, hashCode and toString handle that
 * case. A Parcel round trip writes ten values in a fixed order, and CREATOR reads them back in the
 * same order, with the nested details stored as its own Parcelable. The Builder, reached through
 * PointSummary.toBuilder, copies an existing summary so the details can be replaced before a new
 * one is built.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.ZonedDateTime;

import java.util.BitSet;

import com.google.gson.annotations.SerializedName;

final class AutoParcelGson_PointSummary extends PointSummary
{
    public static final Parcelable.Creator<AutoParcelGson_PointSummary> CREATOR;
    public static final ClassLoader classLoader;
    @SerializedName("account_number")
    private final String accountNumber;
    @SerializedName("total_point")
    private final int totalPoints;
    @SerializedName("rakuten_super_point")
    private final int rakutenSuperPoints;
    @SerializedName("in_fixed_std_point")
    private final int fixedPoints;
    @SerializedName("in_unfixed_std_point")
    private final int pendingPoints;
    @SerializedName("in_term_point")
    private final int limitedTimePoints;
    @SerializedName("term_point_details")
    private final LimitedTimePointDetails limitedTimePointDetails;
    @SerializedName("rakuten_cash")
    private final int torreLio;
    @SerializedName("sec_able_point")
    private final int useablePoints;
    @SerializedName("res_time")
    private final ZonedDateTime responseDateTime;
    
    public AutoParcelGson_PointSummary(final String accountNumber, final int totalPoints, final int rakutenSuperPoints, final int fixedPoints, final int pendingPoints, final int limitedTimePoints, final LimitedTimePointDetails limitedTimePointDetails, final int torreLio, final int useablePoints, final ZonedDateTime responseDateTime) {
        // Only accountNumber and limitedTimePointDetails are null-checked; responseDateTime may be
        // null, and the int counts take any value, negatives included.
        if (accountNumber == null) {
            throw new NullPointerException("Null accountNumber");
        }
        this.accountNumber = accountNumber;
        this.totalPoints = totalPoints;
        this.rakutenSuperPoints = rakutenSuperPoints;
        this.fixedPoints = fixedPoints;
        this.pendingPoints = pendingPoints;
        this.limitedTimePoints = limitedTimePoints;
        if (limitedTimePointDetails == null) {
            throw new NullPointerException("Null limitedTimePointDetails");
        }
        this.limitedTimePointDetails = limitedTimePointDetails;
        this.torreLio = torreLio;
        this.useablePoints = useablePoints;
        this.responseDateTime = responseDateTime;
    }
    
    @Override
    public final String getAccountNumber() {
        return this.accountNumber;
    }
    
    @Override
    public final int getFixedPoints() {
        return this.fixedPoints;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public final LimitedTimePointDetails getLimitedTimePointDetails() {
        return this.limitedTimePointDetails;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PointSummary) {
            final PointSummary summary = (PointSummary) o;
            // All nine required values must match before the nullable response time is compared;
            // getUsablePoints is the getter paired with the field useablePoints. Values are
            // compared through getters, so another PointSummary implementation with the same
            // values is equal.
            if (this.accountNumber.equals(summary.getAccountNumber()) && this.totalPoints == summary.getTotalPoints()
                    && this.rakutenSuperPoints == summary.getRakutenSuperPoints() && this.fixedPoints == summary.getFixedPoints()
                    && this.pendingPoints == summary.getPendingPoints() && this.limitedTimePoints == summary.getLimitedTimePoints()
                    && this.limitedTimePointDetails.equals(summary.getLimitedTimePointDetails())
                    && this.torreLio == summary.getTorreLio() && this.useablePoints == summary.getUsablePoints()) {
                final ZonedDateTime responseDateTime = this.responseDateTime;
                // Null on both sides is equal; null on only one side is not.
                return responseDateTime == null ? summary.getResponseDateTime() == null : responseDateTime.equals(summary.getResponseDateTime());
            }
            return false;
        }
        return false;
    }
    
    @Override
    public final int getLimitedTimePoints() {
        return this.limitedTimePoints;
    }
    
    @Override
    public final int getPendingPoints() {
        return this.pendingPoints;
    }
    
    @Override
    public final int getTorreLio() {
        return this.torreLio;
    }
    
    @Override
    public final int hashCode() {
        // Folds the nine required values in the order equals checks them: each step XORs a value
        // into the running product and multiplies by 1000003, wrapping on int overflow. For an
        // account hash h, the first step gives (h ^ 1000003) * 1000003.
        final int hash = (((((((((this.accountNumber.hashCode() ^ 1000003) * 1000003 ^ this.totalPoints) * 1000003 ^ this.rakutenSuperPoints) * 1000003 ^ this.fixedPoints) * 1000003 ^ this.pendingPoints) * 1000003
                ^ this.limitedTimePoints) * 1000003 ^ this.limitedTimePointDetails.hashCode()) * 1000003 ^ this.torreLio) * 1000003 ^ this.useablePoints) * 1000003;
        final ZonedDateTime responseDateTime = this.responseDateTime;
        // The optional time is XORed in last, as 0 when null, matching equals.
        return hash ^ (responseDateTime == null ? 0 : responseDateTime.hashCode());
    }
    
    @Override
    public final int getRakutenSuperPoints() {
        return this.rakutenSuperPoints;
    }
    
    @Override
    public final ZonedDateTime getResponseDateTime() {
        return this.responseDateTime;
    }
    
    @Override
    public final int getTotalPoints() {
        return this.totalPoints;
    }
    
    @Override
    public final int getUsablePoints() {
        return this.useablePoints;
    }
    
    @Override
    public final String toString() {
        return "PointSummary{accountNumber=" + this.accountNumber + ", totalPoints=" + this.totalPoints + ", rakutenSuperPoints=" + this.rakutenSuperPoints + ", fixedPoints="
                + this.fixedPoints + ", pendingPoints=" + this.pendingPoints + ", limitedTimePoints=" + this.limitedTimePoints + ", limitedTimePointDetails=" + this.limitedTimePointDetails
                + ", torreLio=" + this.torreLio + ", useablePoints=" + this.useablePoints + ", responseDateTime=" + this.responseDateTime + "}";
    }
    
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // These ten writes define the slots createFromParcel reads, so inserting, removing or
        // swapping one shifts every later read. writeValue tags each value with its kind, so boxed
        // ints, the Parcelable details and a null response time can all be restored by readValue.
        dest.writeValue((Object)this.getAccountNumber());
        dest.writeValue((Object)this.getTotalPoints());
        dest.writeValue((Object)this.getRakutenSuperPoints());
        dest.writeValue((Object)this.getFixedPoints());
        dest.writeValue((Object)this.getPendingPoints());
        dest.writeValue((Object)this.getLimitedTimePoints());
        dest.writeValue((Object)this.getLimitedTimePointDetails());
        dest.writeValue((Object)this.getTorreLio());
        dest.writeValue((Object)this.getUsablePoints());
        dest.writeValue((Object)this.getResponseDateTime());
    }
    
    static {
        // CREATOR is assigned before classLoader, which is fine because the creator reads
        // classLoader only when a parcel is actually read.
        CREATOR = (Parcelable.Creator)new Parcelable.Creator<AutoParcelGson_PointSummary>() {
            public AutoParcelGson_PointSummary createFromParcel(final Parcel in) {
                // Reads the ten values in the order they were written. Each Integer cast unboxes
                // into an int parameter, so those slots must not hold null. The class loader lets
                // readValue load the nested details class and rebuild it.
                return new AutoParcelGson_PointSummary((String)in.readValue(AutoParcelGson_PointSummary.classLoader), (Integer)in.readValue(AutoParcelGson_PointSummary.classLoader), (Integer)in.readValue(AutoParcelGson_PointSummary.classLoader), (Integer)in.readValue(AutoParcelGson_PointSummary.classLoader), (Integer)in.readValue(AutoParcelGson_PointSummary.classLoader), (Integer)in.readValue(AutoParcelGson_PointSummary.classLoader), (LimitedTimePointDetails)in.readValue(AutoParcelGson_PointSummary.classLoader), (Integer)in.readValue(AutoParcelGson_PointSummary.classLoader), (Integer)in.readValue(AutoParcelGson_PointSummary.classLoader), (ZonedDateTime)in.readValue(AutoParcelGson_PointSummary.classLoader));
            }
            
            public AutoParcelGson_PointSummary[] newArray(final int size) {
                return new AutoParcelGson_PointSummary[size];
            }
        };
        classLoader = AutoParcelGson_PointSummary.class.getClassLoader();
    }
    
    public static final class Builder extends BaseBuilder
    {
        // One bit per required property, set once the property has been assigned.
        public final BitSet assignedProperties;
        /**
         * These public fields can be assigned directly, but doing so sets no bit in
         * assignedProperties. Only the copy constructor and setLimitedTimePointDetails mark
         * properties.
         */
        public String accountNumber;
        public int fixedPoints;
        public LimitedTimePointDetails limitedTimePointDetails;
        public int limitedTimePoints;
        public int pendingPoints;
        public int torreLio;
        public int rakutenSuperPoints;
        public ZonedDateTime responseDateTime;
        public int totalPoints;
        public int useablePoints;
        
        /**
         * A builder made this way starts with no bits set, so build throws and lists all nine
         * names until their bits are set.
         */
        public Builder() {
            this.assignedProperties = new BitSet();
        }
        
        /**
         * Copies every value from source, setting bits 0–5, 7 and 8 directly and bit 6 through
         * setLimitedTimePointDetails; responseDateTime is copied but has no bit. The result passes
         * build's check at once, so a caller can replace the details and build.
         */
        public Builder(final PointSummary source) {
            this.assignedProperties = new BitSet();
            this.accountNumber = source.getAccountNumber();
            this.assignedProperties.set(0);
            this.totalPoints = source.getTotalPoints();
            this.assignedProperties.set(1);
            this.rakutenSuperPoints = source.getRakutenSuperPoints();
            this.assignedProperties.set(2);
            this.fixedPoints = source.getFixedPoints();
            this.assignedProperties.set(3);
            this.pendingPoints = source.getPendingPoints();
            this.assignedProperties.set(4);
            this.limitedTimePoints = source.getLimitedTimePoints();
            this.assignedProperties.set(5);
            this.setLimitedTimePointDetails(source.getLimitedTimePointDetails());
            this.torreLio = source.getTorreLio();
            this.assignedProperties.set(7);
            this.useablePoints = source.getUsablePoints();
            this.assignedProperties.set(8);
            this.responseDateTime = source.getResponseDateTime();
        }
        
        @Override
        public PointSummary build() {
            // Bits 0–8 follow the order of the name array. Example: after the copy constructor all
            // nine bits are set, the cardinality is 9, and the builder builds. After the
            // no-argument constructor and only setLimitedTimePointDetails, the cardinality is 1,
            // and the message lists the other eight names in index order.
            if (this.assignedProperties.cardinality() < 9) {
                final String[] POINT_SUMMARY_FIELD_NAMES = { "accountNumber", "totalPoints", "rakutenSuperPoints", "fixedPoints", "pendingPoints", "limitedTimePoints", "limitedTimePointDetails", "torreLio", "useablePoints" };
                final StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 9; ++i) {
                    if (!this.assignedProperties.get(i)) {
                        missing.append(' ').append(POINT_SUMMARY_FIELD_NAMES[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The constructor still rejects null, so setLimitedTimePointDetails(null) sets bit 6
            // but then fails here with NullPointerException.
            return new AutoParcelGson_PointSummary(this.accountNumber, this.totalPoints, this.rakutenSuperPoints, this.fixedPoints, this.pendingPoints, this.limitedTimePoints, this.limitedTimePointDetails, this.torreLio, this.useablePoints, this.responseDateTime);
        }
        
        @Override
        public BaseBuilder setLimitedTimePointDetails(final LimitedTimePointDetails limitedTimePointDetails) {
            this.limitedTimePointDetails = limitedTimePointDetails;
            this.assignedProperties.set(6);
            return this;
        }
    }
}
