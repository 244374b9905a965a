/*
 * Describes a member's rank standing as an immutable value. It holds the current, next-month and
 * higher RankType values, a point gauge and a purchase gauge, and point and purchase thresholds
 * for reaching the next rank, reaching the higher rank and keeping the current one. It also holds
 * a card flag and the number of months spent in the current rank. Gson maps snake_case JSON keys
 * onto the fields, using p_ prefixes for point values and c_ for purchase values. Every Parcel
 * restore passes all thirteen values through the package-private constructor, which null-checks
 * the three ranks. The Parcel layout is the field declaration order, and equals, hashCode and
 * toString walk the fields in that same order.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

import com.google.gson.annotations.SerializedName;

final class AutoParcelGson_GetRankResult extends GetRankResult
{
    public static final Parcelable.Creator<AutoParcelGson_GetRankResult> CREATOR = (Parcelable.Creator<AutoParcelGson_GetRankResult>)new Parcelable.Creator<AutoParcelGson_GetRankResult>() {
        public AutoParcelGson_GetRankResult createFromParcel(final Parcel parcel) {
            return new AutoParcelGson_GetRankResult(parcel);
        }
        
        public AutoParcelGson_GetRankResult[] newArray(final int n) {
            return new AutoParcelGson_GetRankResult[n];
        }
    };
    /**
     * Given to each readValue so the RankType values can be resolved when they are restored.
     */
    public static final ClassLoader classLoader;
    @SerializedName("rank_id")
    private final RankType rank;
    @SerializedName("next_month_rank_id")
    private final RankType nextMonthRank;
    @SerializedName("higher_rank_id")
    private final RankType higherRank;
    @SerializedName("p_gauge")
    private final int gaugePoints;
    @SerializedName("c_gauge")
    private final int gaugePurchases;
    @SerializedName("p_next_threshold")
    private final int thresholdPointsForNextRank;
    @SerializedName("c_next_threshold")
    private final int thresholdPurchasesForNextRank;
    @SerializedName("p_higher_threshold")
    private final int thresholdPointsForHigherRank;
    @SerializedName("c_higher_threshold")
    private final int thresholdPurchasesForHigherRank;
    /**
     * The retain thresholds are the values the ForCurrentRank getters return.
     */
    @SerializedName("p_retain_threshold")
    private final int thresholdPointsForCurrentRank;
    @SerializedName("c_retain_threshold")
    private final int thresholdPurchasesForCurrentRank;
    @SerializedName("card_status")
    private final boolean hasRakutenCard;
    /**
     * A plain count from keep_months, with no range check.
     */
    @SerializedName("keep_months")
    private final int monthsInCurrentRank;
    
    static {
        classLoader = AutoParcelGson_GetRankResult.class.getClassLoader();
    }
    
    public AutoParcelGson_GetRankResult(final Parcel parcel) {
        // Reads three RankType values, then eight ints, then the boolean, then the final int. This
        // must match writeToParcel one for one because the values carry no names. Swapping two int
        // positions would go unnoticed and leave thresholds or gauges under the wrong fields.
        this((RankType)parcel.readValue(AutoParcelGson_GetRankResult.classLoader), (RankType)parcel.readValue(AutoParcelGson_GetRankResult.classLoader), (RankType)parcel.readValue(AutoParcelGson_GetRankResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetRankResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetRankResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetRankResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetRankResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetRankResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetRankResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetRankResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetRankResult.classLoader), (boolean)parcel.readValue(AutoParcelGson_GetRankResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetRankResult.classLoader));
    }
    
    /**
     * Only the three ranks are null-checked, in the order rank, nextMonthRank, higherRank, so the
     * first null wins. The message for rank says currentRank, which matches the toString label
     * rather than the field name.
     */
    AutoParcelGson_GetRankResult(final RankType rank, final RankType nextMonthRank, final RankType higherRank, final int gaugePoints, final int gaugePurchases, final int thresholdPointsForNextRank, final int thresholdPurchasesForNextRank, final int thresholdPointsForHigherRank, final int thresholdPurchasesForHigherRank, final int thresholdPointsForCurrentRank, final int thresholdPurchasesForCurrentRank, final boolean hasRakutenCard, final int monthsInCurrentRank) {
        if (rank == null) {
            throw new NullPointerException("Null currentRank");
        }
        this.rank = rank;
        if (nextMonthRank == null) {
            throw new NullPointerException("Null nextMonthRank");
        }
        this.nextMonthRank = nextMonthRank;
        if (higherRank == null) {
            throw new NullPointerException("Null higherRank");
        }
        this.higherRank = higherRank;
        this.gaugePoints = gaugePoints;
        this.gaugePurchases = gaugePurchases;
        this.thresholdPointsForNextRank = thresholdPointsForNextRank;
        this.thresholdPurchasesForNextRank = thresholdPurchasesForNextRank;
        this.thresholdPointsForHigherRank = thresholdPointsForHigherRank;
        this.thresholdPurchasesForHigherRank = thresholdPurchasesForHigherRank;
        this.thresholdPointsForCurrentRank = thresholdPointsForCurrentRank;
        this.thresholdPurchasesForCurrentRank = thresholdPurchasesForCurrentRank;
        this.hasRakutenCard = hasRakutenCard;
        this.monthsInCurrentRank = monthsInCurrentRank;
    }
    
    public int describeContents() {
        return 0;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Starts as true and is cleared on the first mismatch. The || chain compares the ranks
        // with equals and the ten primitives with !=, stops at the first difference, and reads the
        // other side only through getters, so any GetRankResult subclass can be equal.
        boolean b = true;
        if (o != this) {
            if (!(o instanceof GetRankResult)) {
                b = false;
            }
            else {
                final GetRankResult getRankResult = (GetRankResult)o;
                if (!this.rank.equals(getRankResult.getRank()) || !this.nextMonthRank.equals(getRankResult.getNextMonthRank()) || !this.higherRank.equals(getRankResult.getHigherRank()) || this.gaugePoints != getRankResult.getGaugePoints() || this.gaugePurchases != getRankResult.getGaugePurchases() || this.thresholdPointsForNextRank != getRankResult.getThresholdPointsForNextRank() || this.thresholdPurchasesForNextRank != getRankResult.getThresholdPurchasesForNextRank() || this.thresholdPointsForHigherRank != getRankResult.getThresholdPointsForHigherRank() || this.thresholdPurchasesForHigherRank != getRankResult.getThresholdPurchasesForHigherRank() || this.thresholdPointsForCurrentRank != getRankResult.getThresholdPointsForCurrentRank() || this.thresholdPurchasesForCurrentRank != getRankResult.getThresholdPurchasesForCurrentRank() || this.hasRakutenCard != getRankResult.hasRakutenCard() || this.monthsInCurrentRank != getRankResult.getMonthsInCurrentRank()) {
                    b = false;
                }
            }
        }
        return b;
    }
    
    @Override
    public int getGaugePoints() {
        return this.gaugePoints;
    }
    
    @Override
    public int getGaugePurchases() {
        return this.gaugePurchases;
    }
    
    @Override
    public RankType getHigherRank() {
        return this.higherRank;
    }
    
    @Override
    public int getMonthsInCurrentRank() {
        return this.monthsInCurrentRank;
    }
    
    @Override
    public RankType getNextMonthRank() {
        return this.nextMonthRank;
    }
    
    @Override
    public RankType getRank() {
        return this.rank;
    }
    
    /**
     * Returns the value read from p_retain_threshold, which is the point threshold for keeping the
     * current rank.
     */
    @Override
    public int getThresholdPointsForCurrentRank() {
        return this.thresholdPointsForCurrentRank;
    }
    
    @Override
    public int getThresholdPointsForHigherRank() {
        return this.thresholdPointsForHigherRank;
    }
    
    @Override
    public int getThresholdPointsForNextRank() {
        return this.thresholdPointsForNextRank;
    }
    
    @Override
    public int getThresholdPurchasesForCurrentRank() {
        return this.thresholdPurchasesForCurrentRank;
    }
    
    @Override
    public int getThresholdPurchasesForHigherRank() {
        return this.thresholdPurchasesForHigherRank;
    }
    
    @Override
    public int getThresholdPurchasesForNextRank() {
        return this.thresholdPurchasesForNextRank;
    }
    
    /**
     * Returns the card_status flag as read from JSON or restored from the Parcel.
     */
    @Override
    public boolean hasRakutenCard() {
        return this.hasRakutenCard;
    }
    
    @Override
    public int hashCode() {
        // Starts from 1000003 ^ rank.hashCode(). Each later field is XORed in after the running
        // value is multiplied by 1000003, and the arithmetic wraps on int overflow. The card flag
        // adds 1231 when true and 1237 when false, and monthsInCurrentRank is XORed last without
        // another multiply.
        return 1000003 * (1000003 * (1000003 * (1000003 * (1000003 * (1000003 * (1000003 * (1000003 * (1000003 * (1000003 * (1000003 * (1000003 * (1000003 ^ this.rank.hashCode()) ^ this.nextMonthRank.hashCode()) ^ this.higherRank.hashCode()) ^ this.gaugePoints) ^ this.gaugePurchases) ^ this.thresholdPointsForNextRank) ^ this.thresholdPurchasesForNextRank) ^ this.thresholdPointsForHigherRank) ^ this.thresholdPurchasesForHigherRank) ^ this.thresholdPointsForCurrentRank) ^ this.thresholdPurchasesForCurrentRank) ^ (this.hasRakutenCard ? 1231 : 1237)) ^ this.monthsInCurrentRank;
    }
    
    @Override
    public String toString() {
        // Labels rank as currentRank, the same name the constructor's null message uses.
        return "GetRankResult{currentRank=" + this.rank + ", nextMonthRank=" + this.nextMonthRank + ", higherRank=" + this.higherRank + ", gaugePoints=" + this.gaugePoints + ", gaugePurchases=" + this.gaugePurchases + ", thresholdPointsForNextRank=" + this.thresholdPointsForNextRank + ", thresholdPurchasesForNextRank=" + this.thresholdPurchasesForNextRank + ", thresholdPointsForHigherRank=" + this.thresholdPointsForHigherRank + ", thresholdPurchasesForHigherRank=" + this.thresholdPurchasesForHigherRank + ", thresholdPointsForCurrentRank=" + this.thresholdPointsForCurrentRank + ", thresholdPurchasesForCurrentRank=" + this.thresholdPurchasesForCurrentRank + ", hasRakutenCard=" + this.hasRakutenCard + ", monthsInCurrentRank=" + this.monthsInCurrentRank + "}";
    }
    
    /**
     * This write order fixes the read order in the Parcel constructor. A new field must go at the
     * same position in both, and in the constructor's argument list.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeValue((Object)this.rank);
        parcel.writeValue((Object)this.nextMonthRank);
        parcel.writeValue((Object)this.higherRank);
        parcel.writeValue((Object)this.gaugePoints);
        parcel.writeValue((Object)this.gaugePurchases);
        parcel.writeValue((Object)this.thresholdPointsForNextRank);
        parcel.writeValue((Object)this.thresholdPurchasesForNextRank);
        parcel.writeValue((Object)this.thresholdPointsForHigherRank);
        parcel.writeValue((Object)this.thresholdPurchasesForHigherRank);
        parcel.writeValue((Object)this.thresholdPointsForCurrentRank);
        parcel.writeValue((Object)this.thresholdPurchasesForCurrentRank);
        parcel.writeValue((Object)this.hasRakutenCard);
        parcel.writeValue((Object)this.monthsInCurrentRank);
    }
    
    public static final class Builder extends AbstractBuilder
    {
        public Builder() {
            // Allocates a BitSet that is not stored, so the Builder adds no fields of its own.
            new BitSet();
        }
    }
}
