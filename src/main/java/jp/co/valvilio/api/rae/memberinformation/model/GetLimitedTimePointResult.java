/*
 * A Parcelable result reporting whether term points are present, their total, and a list of
 * TermPointInfo entries, with getters only.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import java.util.List;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class GetLimitedTimePointResult implements Parcelable
{
    public abstract boolean isTermPointsPresent();
    
    public abstract int getTotalTermPoints();
    
    public abstract List<TermPointInfo> getTermPointInfos();
    
    public abstract static class BaseBuilder
    {
    }
}
