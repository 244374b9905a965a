/*
 * An abstract Parcelable that splits points into expirations due within a month and a count valid
 * for longer. newBuilder hands out a builder that needs both setters called before build.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class LimitedTimePointDetails implements Parcelable
{
    public abstract List<LimitedTimePointExpiration> getPointsExpireWithinAMonth();
    
    public abstract int getPointsValidForOverAMonth();
    
    public static BaseBuilder newBuilder() {
        return new AutoParcelGson_LimitedTimePointDetails.Builder();
    }
    
    public abstract static class BaseBuilder
    {
        /**
         * Takes a raw ArrayList, so element types are not checked at compile time.
         */
        public abstract BaseBuilder setPointsExpireWithinAMonth(final ArrayList pointsExpireWithinAMonth);
        
        public abstract BaseBuilder setPointsValidForOverAMonth(final int pointsValidForOverAMonth);
        
        public abstract LimitedTimePointDetails build();
    }
}
