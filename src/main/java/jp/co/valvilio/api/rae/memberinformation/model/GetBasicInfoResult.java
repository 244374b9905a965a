package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import common.InquiryListItem;

import parcel.ParcelableModel;

/**
 * Parcelable result with birthday, gender and name parts.
 */
@ParcelableModel
public abstract class GetBasicInfoResult implements Parcelable
{
    public abstract InquiryListItem getBirthday();
    
    public abstract GenderType getGender();
    
    public abstract String getLastName();
    
    public abstract String getFirstName();
    
    public abstract static class BaseBuilder
    {
    }
}
