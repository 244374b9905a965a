/*
 * An abstract Parcelable for one term point entry: a point count and its end as a string, with an
 * empty BaseBuilder.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class TermPointInfo implements Parcelable
{
    public abstract String getTermEnd();
    
    public abstract int getTermPoint();
    
    public abstract static class BaseBuilder
    {
    }
}
