/*
 * Holds a pair of e-mail addresses as an immutable value, and both are required. Gson maps the
 * emailAddress and mobileEmail JSON keys onto the fields, and the class passes between Android
 * components as a Parcelable. CREATOR rebuilds an instance through the Parcel constructor. That
 * constructor reads the two strings in the order writeToParcel wrote them and hands them to the
 * checking constructor.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_GetMailResult extends GetMailResult
{
    public static final Parcelable.Creator<AutoParcelGson_GetMailResult> CREATOR = (Parcelable.Creator<AutoParcelGson_GetMailResult>)new Parcelable.Creator<AutoParcelGson_GetMailResult>() {
        public AutoParcelGson_GetMailResult createFromParcel(final Parcel parcel) {
            return new AutoParcelGson_GetMailResult(parcel);
        }
        
        public AutoParcelGson_GetMailResult[] newArray(final int n) {
            return new AutoParcelGson_GetMailResult[n];
        }
    };
    public static final ClassLoader classLoader;
    @SerializedName("emailAddress")
    private final String emailAddress;
    @SerializedName("mobileEmail")
    private final String mobileEmail;
    
    static {
        classLoader = AutoParcelGson_GetMailResult.class.getClassLoader();
    }
    
    /**
     * A null string read from the Parcel reaches the checks below and throws there.
     */
    public AutoParcelGson_GetMailResult(final Parcel parcel) {
        this((String)parcel.readValue(AutoParcelGson_GetMailResult.classLoader), (String)parcel.readValue(AutoParcelGson_GetMailResult.classLoader));
    }
    
    /**
     * Rejects null for each address with a NullPointerException that names the field. This lets
     * equals and hashCode call methods on both strings without null checks.
     */
    AutoParcelGson_GetMailResult(final String emailAddress, final String mobileEmail) {
        if (emailAddress == null) {
            throw new NullPointerException("Null emailAddress");
        }
        this.emailAddress = emailAddress;
        if (mobileEmail == null) {
            throw new NullPointerException("Null mobileEmail");
        }
        this.mobileEmail = mobileEmail;
    }
    
    public int describeContents() {
        return 0;
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean b = false;
        if (o == this) {
            b = true;
        }
        else if (o instanceof GetMailResult) {
            final GetMailResult getMailResult = (GetMailResult)o;
            b = false;
            // getMailAddress and getMobileMailAddress return emailAddress and mobileEmail, so two
            // instances match only when both strings are equal.
            if (this.emailAddress.equals(getMailResult.getMailAddress())) {
                b = false;
                if (this.mobileEmail.equals(getMailResult.getMobileMailAddress())) {
                    b = true;
                }
            }
        }
        return b;
    }
    
    @Override
    public String getMailAddress() {
        return this.emailAddress;
    }
    
    @Override
    public String getMobileMailAddress() {
        return this.mobileEmail;
    }
    
    @Override
    public int hashCode() {
        // Multiplies 1000003 ^ emailAddress.hashCode() by 1000003, letting it wrap in int, then
        // XORs in the mobile hash. Example: an email hash of 1 gives 1000003 ^ 1 = 1000002 before
        // the multiply.
        return (1000003 * (1000003 ^ this.emailAddress.hashCode())) ^ this.mobileEmail.hashCode();
    }
    
    @Override
    public String toString() {
        return "GetMailResult{emailAddress=" + this.emailAddress + ", mobileEmail=" + this.mobileEmail + "}";
    }
    
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeValue((Object)this.emailAddress);
        parcel.writeValue((Object)this.mobileEmail);
    }
    
    public static final class Builder extends BaseBuilder
    {
        public Builder() {
            new BitSet();
        }
    }
}
