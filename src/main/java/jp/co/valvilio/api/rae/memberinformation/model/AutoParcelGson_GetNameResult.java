/*
 * Holds a member's name as an immutable record in five required parts: nickname, last name, first
 * name, and katakana readings of the first and last names. Gson maps JSON keys such as nickName
 * and firstNameKataKana onto these fields, and those keys are spelled differently from the field
 * names. A Parcel round trip goes through writeToParcel and then CREATOR. CREATOR reads the five
 * strings back in the order nickname, lastName, firstName, firstNameKatakana, lastNameKatakana and
 * passes them to the constructor. Because every value is a String, reordering only one side would
 * silently swap name parts instead of failing.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_GetNameResult extends GetNameResult
{
    public static final Parcelable.Creator<AutoParcelGson_GetNameResult> CREATOR = (Parcelable.Creator<AutoParcelGson_GetNameResult>)new Parcelable.Creator<AutoParcelGson_GetNameResult>() {
        public AutoParcelGson_GetNameResult createFromParcel(final Parcel parcel) {
            return new AutoParcelGson_GetNameResult(parcel);
        }
        
        public AutoParcelGson_GetNameResult[] newArray(final int n) {
            return new AutoParcelGson_GetNameResult[n];
        }
    };
    /**
     * Given to each readValue so the Parcel can resolve the classes it restores.
     */
    public static final ClassLoader classLoader;
    @SerializedName("nickName")
    private final String nickname;
    @SerializedName("lastName")
    private final String lastName;
    @SerializedName("firstName")
    private final String firstName;
    @SerializedName("firstNameKataKana")
    private final String firstNameKatakana;
    @SerializedName("lastNameKataKana")
    private final String lastNameKatakana;
    
    static {
        classLoader = AutoParcelGson_GetNameResult.class.getClassLoader();
    }
    
    public AutoParcelGson_GetNameResult(final Parcel parcel) {
        this((String)parcel.readValue(AutoParcelGson_GetNameResult.classLoader), (String)parcel.readValue(AutoParcelGson_GetNameResult.classLoader), (String)parcel.readValue(AutoParcelGson_GetNameResult.classLoader), (String)parcel.readValue(AutoParcelGson_GetNameResult.classLoader), (String)parcel.readValue(AutoParcelGson_GetNameResult.classLoader));
    }
    
    /**
     * Checks each argument in declaration order, so with several nulls the exception names the
     * first one, nickname before lastName and so on. Each field is assigned only after its own
     * check passes.
     */
    AutoParcelGson_GetNameResult(final String nickname, final String lastName, final String firstName, final String firstNameKatakana, final String lastNameKatakana) {
        if (nickname == null) {
            throw new NullPointerException("Null nickname");
        }
        this.nickname = nickname;
        if (lastName == null) {
            throw new NullPointerException("Null lastName");
        }
        this.lastName = lastName;
        if (firstName == null) {
            throw new NullPointerException("Null firstName");
        }
        this.firstName = firstName;
        if (firstNameKatakana == null) {
            throw new NullPointerException("Null firstNameKatakana");
        }
        this.firstNameKatakana = firstNameKatakana;
        if (lastNameKatakana == null) {
            throw new NullPointerException("Null lastNameKatakana");
        }
        this.lastNameKatakana = lastNameKatakana;
    }
    
    public int describeContents() {
        return 0;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Starts as true and is cleared on the first mismatch. The || chain stops at the first
        // differing part and compares through the other object's getters, so any GetNameResult
        // subclass with the same five strings is equal.
        boolean b = true;
        if (o != this) {
            if (!(o instanceof GetNameResult)) {
                b = false;
            }
            else {
                final GetNameResult getNameResult = (GetNameResult)o;
                if (!this.nickname.equals(getNameResult.getNickname()) || !this.lastName.equals(getNameResult.getLastName()) || !this.firstName.equals(getNameResult.getFirstName()) || !this.firstNameKatakana.equals(getNameResult.getFirstNameKatakana()) || !this.lastNameKatakana.equals(getNameResult.getLastNameKatakana())) {
                    b = false;
                }
            }
        }
        return b;
    }
    
    @Override
    public String getFirstName() {
        return this.firstName;
    }
    
    @Override
    public String getFirstNameKatakana() {
        return this.firstNameKatakana;
    }
    
    @Override
    public String getLastName() {
        return this.lastName;
    }
    
    @Override
    public String getLastNameKatakana() {
        return this.lastNameKatakana;
    }
    
    @Override
    public String getNickname() {
        return this.nickname;
    }
    
    @Override
    public int hashCode() {
        // Each nesting level multiplies the running value by 1000003, wrapping on overflow, and
        // XORs in the next field's hash. The fields go in the same order they are written to the
        // Parcel.
        return (1000003 * (1000003 * (1000003 * (1000003 * (1000003 ^ this.nickname.hashCode()) ^ this.lastName.hashCode()) ^ this.firstName.hashCode()) ^ this.firstNameKatakana.hashCode()) ^ this.lastNameKatakana.hashCode());
    }
    
    @Override
    public String toString() {
        return "GetNameResult{nickname=" + this.nickname + ", lastName=" + this.lastName + ", firstName=" + this.firstName + ", firstNameKatakana=" + this.firstNameKatakana + ", lastNameKatakana=" + this.lastNameKatakana + "}";
    }
    
    /**
     * This write order fixes the read order in the Parcel constructor, and the two must change
     * together.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeValue((Object)this.nickname);
        parcel.writeValue((Object)this.lastName);
        parcel.writeValue((Object)this.firstName);
        parcel.writeValue((Object)this.firstNameKatakana);
        parcel.writeValue((Object)this.lastNameKatakana);
    }
    
    public static final class Builder extends AbstractBuilder
    {
        public Builder() {
            // Allocates a BitSet that is not stored, so the Builder holds no state of its own.
            new BitSet();
        }
    }
}
