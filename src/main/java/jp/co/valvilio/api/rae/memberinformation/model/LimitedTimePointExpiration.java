package jp.co.valvilio.api.rae.memberinformation.model;

import org.threeten.bp.LocalDate;

import auto.parcelgson.AutoParcelGson;

/**
 * Serializable rather than Parcelable, so a details list of these can be written to a Parcel.
 */
@AutoParcelGson
public abstract class LimitedTimePointExpiration implements java.io.Serializable
{
    public abstract LocalDate getExpirationDate();
    
    public abstract int getPoints();
    
    /**
     * Only setPoints is required; the expiration date may be omitted.
     */
    public static BaseBuilder newBuilder() {
        return new AutoParcelGson_LimitedTimePointExpiration.Builder();
    }
    
    public abstract static class BaseBuilder
    {
        public abstract BaseBuilder setExpirationDate(final LocalDate expirationDate);
        
        public abstract BaseBuilder setPoints(final int points);
        
        public abstract LimitedTimePointExpiration build();
    }
}
