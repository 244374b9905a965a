/*
 * Three gender constants, each carrying an int value. Gson uses the serialized names, while the
 * two static lookups accept other forms.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import com.google.gson.annotations.SerializedName;

public enum GenderType
{
    @SerializedName("-1")
    UNKNOWN(-1), 
    @SerializedName("0")
    MALE(0), 
    @SerializedName("1")
    FEMALE(1);
    
    private final int mValue;
    
    private GenderType(final int value) {
        this.mValue = value;
    }
    
    public static GenderType toGenderType(final String strValue) {
        // Accepts the letter or the digit form; any other string, lower-case "m" included, gives
        // UNKNOWN. strValue must not be null.
        if (strValue.equals("M") || strValue.equals("0")) {
            return GenderType.MALE;
        }
        if (strValue.equals("F") || strValue.equals("1")) {
            return GenderType.FEMALE;
        }
        return GenderType.UNKNOWN;
    }
    
    public int getValue() {
        return this.mValue;
    }
    
    public static GenderType valueOf(final int enumValue) {
        for (final GenderType type : values()) {
            if (type.getValue() == enumValue) {
                return type;
            }
        }
        // Unmatched values such as 5 fall back to UNKNOWN.
        return GenderType.UNKNOWN;
    }
}
