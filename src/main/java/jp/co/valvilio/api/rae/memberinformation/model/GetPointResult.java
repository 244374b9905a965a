/*
 * A Parcelable result carrying several point counts and a RankType, with getters only and an empty
 * BaseBuilder.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class GetPointResult implements Parcelable
{
    public abstract int getTotalPoints();
    
    public abstract int getRakutenSuperPoints();
    
    public abstract int getFixedPoints();
    
    /**
     * Marked deprecated but still abstract, so every implementation must supply it.
     */
    @Deprecated
    public abstract int getLegacyPoints();
    
    public abstract int getUsablePoints();
    
    public abstract RankType getRankType();
    
    public abstract static class BaseBuilder
    {
    }
}
