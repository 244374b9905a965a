package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import parcel.ParcelableModel;

/**
 * Parcelable pair of a term point count and its end string.
 */
@ParcelableModel
public abstract class TermPointInfo implements Parcelable
{
    public abstract String getTermEnd();
    
    public abstract int getTermPoint();
    
    public abstract static class BaseBuilder
    {
    }
}
