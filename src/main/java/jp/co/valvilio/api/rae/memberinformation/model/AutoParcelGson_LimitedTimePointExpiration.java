/*
 * Holds one expiry entry: an optional date and a point count, which Gson maps from the serialized
 * names. The Builder requires only the count and lets the date stay null. equals, hashCode and
 * toString all accept a null date.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import org.threeten.bp.LocalDate;

import java.util.BitSet;

import com.google.gson.annotations.SerializedName;


final class AutoParcelGson_LimitedTimePointExpiration extends LimitedTimePointExpiration
{
    @SerializedName("term_end")
    private final LocalDate expirationDate;
    @SerializedName("points")
    private final int points;
    
    /**
     * Takes the date as given, null included, because it is optional.
     */
    public AutoParcelGson_LimitedTimePointExpiration(final LocalDate expirationDate, final int points) {
        this.expirationDate = expirationDate;
        this.points = points;
    }
    
    @Override
    public final LocalDate getExpirationDate() {
        return this.expirationDate;
    }
    
    @Override
    public final int getPoints() {
        return this.points;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LimitedTimePointExpiration) {
            final LimitedTimePointExpiration expiration = (LimitedTimePointExpiration) o;
            final LocalDate expirationDate = this.expirationDate;
            // Two null dates count as equal; a null date never equals a set one.
            return (expirationDate == null ? expiration.getExpirationDate() == null : expirationDate.equals(expiration.getExpirationDate()))
                    && this.points == expiration.getPoints();
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final LocalDate expirationDate = this.expirationDate;
        // A null date hashes as 0, which matches equals treating two null dates as equal.
        return ((expirationDate == null ? 0 : expirationDate.hashCode()) ^ 1000003) * 1000003 ^ this.points;
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("LimitedTimePointExpiration{expirationDate=").append(this.expirationDate).append(", points=").append(this.points).append("}").toString();
    }
    
    public static final class Builder extends BaseBuilder
    {
        // One bit per required property, set once the property has been assigned.
        public final BitSet assignedProperties;
        public LocalDate expirationDate;
        public int points;
        
        public Builder() {
            this.assignedProperties = new BitSet();
        }
        
        @Override
        public LimitedTimePointExpiration build() {
            // Only points is counted, as bit 0, and setExpirationDate sets no bit. Example: a
            // builder given just a date has cardinality 0, so build throws "Missing required
            // properties: points".
            if (this.assignedProperties.cardinality() < 1) {
                final String[] LIMITED_TIME_POINT_EXPIRATION_FIELD_NAMES = { "points" };
                final StringBuilder missing = new StringBuilder();
                if (!this.assignedProperties.get(0)) {
                    missing.append(' ').append(LIMITED_TIME_POINT_EXPIRATION_FIELD_NAMES[0]);
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_LimitedTimePointExpiration(this.expirationDate, this.points);
        }
        
        @Override
        public BaseBuilder setExpirationDate(final LocalDate expirationDate) {
            this.expirationDate = expirationDate;
            return this;
        }
        
        @Override
        public BaseBuilder setPoints(final int points) {
            // Setting the bit is what satisfies build's check; assigning the public field directly
            // would not.
            this.points = points;
            this.assignedProperties.set(0);
            return this;
        }
    }
}
