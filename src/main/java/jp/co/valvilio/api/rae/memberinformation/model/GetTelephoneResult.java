package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import parcel.ParcelableModel;

@ParcelableModel
public abstract class GetTelephoneResult implements Parcelable
{
    public abstract String getPhoneNumber();
    
    public abstract String getPhoneRegion();
    
    public abstract String getPhoneLabel();
    
    public abstract static class BaseBuilder
    {
    }
}
