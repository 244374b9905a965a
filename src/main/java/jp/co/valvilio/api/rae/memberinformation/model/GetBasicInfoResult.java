/*
 * A Parcelable result carrying a birthday date, a GenderType, and last and first names; it exposes
 * getters only and has an empty BaseBuilder.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import org.threeten.bp.LocalDate;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class GetBasicInfoResult implements Parcelable
{
    public abstract LocalDate getBirthday();
    
    public abstract GenderType getGender();
    
    public abstract String getLastName();
    
    public abstract String getFirstName();
    
    public abstract static class BaseBuilder
    {
    }
}
