package jp.co.valvilio.api.rae.memberinformation.model;

import com.google.gson.annotations.SerializedName;

/**
 * Ranks from NONE to DIAMOND, with int values 0 to 5 and Gson names matching those values.
 */
public enum RankType
{
    @SerializedName("0")
    NONE(0), 
    @SerializedName("1")
    REGULAR(1), 
    @SerializedName("2")
    SILVER(2), 
    @SerializedName("3")
    GOLD(3), 
    @SerializedName("4")
    PLATINUM(4), 
    @SerializedName("5")
    DIAMOND(5);
    
    private final int mValue;
    
    private RankType(final int value) {
        this.mValue = value;
    }
    
    /**
     * Compares by ordinal, which is declaration order, starting from NONE; calling it with no
     * arguments gives NONE, and max(GOLD, SILVER) gives GOLD.
     */
    public static RankType max(final RankType... values) {
        RankType max = RankType.NONE;
        for (final RankType value : values) {
            if (max.ordinal() < value.ordinal()) {
                max = value;
            }
        }
        return max;
    }
    
    public int getValue() {
        return this.mValue;
    }
    
    /**
     * Values without a match, such as 9, fall back to NONE.
     */
    public static RankType valueOf(final int enumValue) {
        for (final RankType type : values()) {
            if (type.getValue() == enumValue) {
                return type;
            }
        }
        return RankType.NONE;
    }
}
