/*
 * Wraps a single PointSummary as a Parcelable result; newBuilder returns a builder on which
 * setPointSummary is called before build.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class GetPointSummaryResult implements Parcelable
{
    public abstract PointSummary getPointSummary();
    
    public static BaseBuilder newBuilder() {
        return new AutoParcelGson_GetPointSummaryResult.Builder();
    }
    
    public abstract static class BaseBuilder
    {
        public abstract BaseBuilder setPointSummary(final PointSummary pointSummary);
        
        public abstract GetPointSummaryResult build();
    }
}
