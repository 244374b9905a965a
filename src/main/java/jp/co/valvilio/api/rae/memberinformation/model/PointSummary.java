/*
 * An abstract Parcelable for point totals, expiry details and a response time. toBuilder copies
 * the current values into a builder whose only declared setter replaces the details. A caller
 * derives a changed summary by calling toBuilder, then setLimitedTimePointDetails, then build.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import org.threeten.bp.ZonedDateTime;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class PointSummary implements Parcelable
{
    public abstract String getAccountNumber();
    
    public abstract int getTotalPoints();
    
    public abstract int getRakutenSuperPoints();
    
    public abstract int getFixedPoints();
    
    public abstract int getPendingPoints();
    
    public abstract int getLimitedTimePoints();
    
    public abstract LimitedTimePointDetails getLimitedTimePointDetails();
    
    public abstract int getTorreLio();
    
    public abstract int getUsablePoints();
    
    public abstract ZonedDateTime getResponseDateTime();
    
    public final BaseBuilder toBuilder() {
        return new AutoParcelGson_PointSummary.Builder(this);
    }
    
    /**
     * Returns the concrete class, the one whose fields carry the Gson serialized names.
     */
    public static Class getImplementationClass() {
        return AutoParcelGson_PointSummary.class;
    }
    
    public abstract static class BaseBuilder
    {
        public abstract BaseBuilder setLimitedTimePointDetails(final LimitedTimePointDetails limitedTimePointDetails);
        
        public abstract PointSummary build();
    }
}
